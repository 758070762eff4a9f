/*
 * Fills out the first profile in three server rounds. On start it requests an upload token and the
 * coach level and genre labels, and the labels fill three lists. Picking genres in the second list
 * refills the third, where one of them is marked main. Saving validates the form, uploads the
 * picked avatar with the stored token, puts the returned key into the request and saves it. Only a
 * successful save marks the stored login as set up and moves on. Each presenter reports through
 * the matching view interface this class implements.
 */
package com.weldeto.app.android.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.adapter.CoachParentLevelAdapter;
import com.weldeto.app.android.adapter.GenreLabelAdapter;
import com.weldeto.app.android.adapter.MyIncomeGenreLabelAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.AttachLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetQiniuTokenPresenter;
import com.weldeto.app.android.rxjava.presenter.SaveUserInfoPresenter;
import com.weldeto.app.android.rxjava.request.SaveUserInfoRequest;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.view.AttachLabelsView;
import com.weldeto.app.android.rxjava.view.GetQiniuTokenView;
import com.weldeto.app.android.rxjava.view.SaveUserInfoView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.util.pictureSelector.GlideEngine;
import com.weldeto.app.android.utils.QiNiuYunUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.PickerUI;
import com.weldeto.app.android.widget.PopWindowUI;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal information asked for once after the first login (hasSetInfo 0): avatar, nickname, sex,
 * region, signature, coach level and genres. The avatar is uploaded to Qiniu first, then the
 * profile is saved and the main screen opens.
 */
public class PersonalInformationActivity extends BaseActivity implements GetQiniuTokenView, SaveUserInfoView, AttachLabelsView {

    @BindView(R.id.head_pic)
    CircleImageView head_pic;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.signature)
    EditText signature;
    @BindView(R.id.coach_level)
    RecyclerView coach_level;
    @BindView(R.id.genre_label)
    RecyclerView genre_label;
    @BindView(R.id.my_income_genre_label)
    RecyclerView my_income_genre_label;
    @BindView(R.id.sex_tv)
    TextView sex_tv;

    /**
     * Created in initPresenter with this activity as their view; initView calls it before the
     * first request, so results come back here.
     */
    GetQiniuTokenPresenter getQiniuTokenPresenter;
    SaveUserInfoPresenter saveUserInfoPresenter;
    AttachLabelsPresenter attachLabelsPresenter;

    /**
     * Region picker; save_btn reads its city_code.
     */
    PickerUI pickerUtils;

    /**
     * Adapters for the level rows, all genres, and the subset of picked genres that decides the
     * main genre.
     */
    CoachParentLevelAdapter coachParentLevelAdapter;
    GenreLabelAdapter genre_label_adapter;
    MyIncomeGenreLabelAdapter myIncomeGenreLabelAdapter;

    /**
     * Filled by GetQiniuTokenSuccess and passed to the avatar upload in save_btn; it stays empty
     * if the token request fails.
     */
    String qiniu_token = "";
    /**
     * Local file of the picked avatar; empty until one is picked.
     */
    String selectedFilepath = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // initPicker is called once here, before showPickerView_btn can check isLoaded.
        pickerUtils = new PickerUI(this);
        pickerUtils.initPicker();

        initPresenter();
        // The upload token is requested at once with the stored login's token, while the user is
        // still filling in the form.
        getQiniuTokenPresenter.get_qiniu_token(SpManager.getInstence().getUserInfo().getToken());

        // Vertical scrolling is off here and nested scrolling is disabled below, so this list
        // never scrolls by itself.
        coach_level.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Both label lists wrap chips left to right in rows, centred vertically in each row; each
        // RecyclerView needs its own manager.
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(this, FlexDirection.ROW);
        manager1.setJustifyContent(JustifyContent.FLEX_START);
        manager1.setAlignItems(AlignItems.CENTER);
        genre_label.setLayoutManager(manager1);
        FlexboxLayoutManager manager2 = new FlexboxLayoutManager(this, FlexDirection.ROW);
        manager2.setJustifyContent(JustifyContent.FLEX_START);
        manager2.setAlignItems(AlignItems.CENTER);
        my_income_genre_label.setLayoutManager(manager2);

        // All three adapters start empty and are filled later by the callbacks.
        coachParentLevelAdapter = new CoachParentLevelAdapter(new ArrayList<>(), this);
        // The genres picked above become the choices for the income-split genre below.
        genre_label_adapter = new GenreLabelAdapter(new ArrayList<>(), this, new GenreLabelAdapter.onclick_listener() {
            @Override
            public void onclick_listener(List<AttachLabelsResponse.DataBean.GenreListBean> genreListBean) {
                // Strips the "其他 " prefix, so "其他 X" shows as "X" in the income-split list; names
                // without that prefix are unchanged.
                for (AttachLabelsResponse.DataBean.GenreListBean g : genreListBean) {
                    g.setName(g.getName().replace("其他 ", ""));
                }
                myIncomeGenreLabelAdapter.setNewData(genreListBean);
                myIncomeGenreLabelAdapter.notifyDataSetChanged();
            }
        });
        // Exactly one picked genre is marked main: the one clicked in the income-split list.
        myIncomeGenreLabelAdapter = new MyIncomeGenreLabelAdapter(new ArrayList<>(), this, new MyIncomeGenreLabelAdapter.onclick_listener() {
            @Override
            public void onclick_listener(String sharon_id) {
                // Walks the second adapter's full genre list, not just the picked ones. Example:
                // with ids "3" and "7", a tap on "7" sets main false on 3 and true on 7, and every
                // genre whose id doesn't match gets false.
                for (AttachLabelsResponse.DataBean.GenreListBean genreListBean : genre_label_adapter.genreListBeanList) {
                    genreListBean.setMain(genreListBean.getId().equals(sharon_id));
                }
            }
        });
        coach_level.setAdapter(coachParentLevelAdapter);
        genre_label.setAdapter(genre_label_adapter);
        my_income_genre_label.setAdapter(myIncomeGenreLabelAdapter);
        coach_level.setNestedScrollingEnabled(false);
        genre_label.setNestedScrollingEnabled(false);
        my_income_genre_label.setNestedScrollingEnabled(false);

        // The label request goes last, after all three adapters are attached, so
        // AttachLabelsSuccess can fill them.
        attachLabelsPresenter.attach_labels();
    }

    public void initPresenter() {
        getQiniuTokenPresenter = new GetQiniuTokenPresenter();
        getQiniuTokenPresenter.setGetQiniuTokenView(this);

        saveUserInfoPresenter = new SaveUserInfoPresenter();
        saveUserInfoPresenter.setSaveUserInfoView(this);

        attachLabelsPresenter = new AttachLabelsPresenter();
        attachLabelsPresenter.setAttachLabelsView(this);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * 头像
     */
    @OnClick(R.id.head_pic)
    public void head_pic() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole request: true only if the camera and both
        // storage permissions are granted; a refusal shows a toast pointing to the system
        // settings.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getPicFromSys();
                        } else {
                            ToastUtils.showToast("需要打开相机权限，请到【设置】【应用】打开");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 图片选择器: one image; the picked file shows in the avatar and is uploaded on save.
    public void getPicFromSys() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result leaves the previous avatar and path unchanged.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        LocalMedia l = result.get(0);
                        // The compressed file is preferred when the selector produced one;
                        // otherwise the real path is used, and both the preview and the later
                        // upload use it.
                        String path = l.isCompressed() ? l.getCompressPath() : l.getRealPath();
                        selectedFilepath = path;
                        // Glide shows the picked file in the round avatar right away; nothing is
                        // uploaded until save.
                        Glide.with(PersonalInformationActivity.this).load(path).into(head_pic);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 性别
     */
    @OnClick(R.id.sex_tv)
    public void sex_tv() {
        PopWindowUI.getInstance().pop_gender(this, new PopWindowUI.PopGenderListener() {
            @Override
            public void onPositiveListener(String gender) {
                // The gender text the pop-up returns is stored in sex_tv and sent as is in
                // save_btn.
                sex_tv.setText(gender);
            }
        }, parent);
    }

    /**
     * 地区: the picker parses its region data in the background and can only open once loaded.
     */
    @OnClick(R.id.showPickerView_btn)
    public void showPickerView_btn() {
        if (pickerUtils.isLoaded) {
            pickerUtils.showPickerView(this, address);
        } else {
            // Until loading ends, taps only show a short toast and open nothing.
            Toast.makeText(this, "等待地址解析", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存: checks avatar, nickname and sex, uploads the avatar, then saves the profile with the
     * uploaded key as its image.
     */
    @OnClick(R.id.save_btn)
    public void save_btn() {
        // Checks run in this order and stop at the first failure: avatar, then nickname, then sex;
        // signature, region and labels are not checked.
        if ("".equals(selectedFilepath)) {
            ToastUtils.showToast("请选择您的头像");
            return;
        }
        if ("".equals(name.getText().toString().trim())) {
            ToastUtils.showToast("请输入昵称");
            return;
        }
        if ("".equals(sex_tv.getText().toString().trim())) {
            ToastUtils.showToast("请选择您的性别");
            return;
        }
        // The request is filled before the upload, and only its image field is set later in the
        // callback.
        final SaveUserInfoRequest saveUserInfoRequest = new SaveUserInfoRequest();
        saveUserInfoRequest.setName(name.getText().toString().trim());
        saveUserInfoRequest.setSex(sex_tv.getText().toString().trim());
        saveUserInfoRequest.setCityCode(pickerUtils.city_code);
        // Signature may be empty; it is trimmed and sent as is.
        saveUserInfoRequest.setSignature(signature.getText().toString().trim());

        SaveUserInfoRequest.Attach attach = new SaveUserInfoRequest.Attach();
        List<SaveUserInfoRequest.Attach.GenreList> genreList = new ArrayList<>();
        // A null adapter list sends an empty genre list.
        if (genre_label_adapter.genreListBeanList != null) {
            // Genres are copied by serializing the adapter's list to JSON and reading it back as
            // the request type, so the prefix stripping below changes the copies, not the
            // adapter's beans.
            genreList = JsonUtil.jsonToEntityList(JsonUtil.entityToJson(genre_label_adapter.genreListBeanList), SaveUserInfoRequest.Attach.GenreList.class);
            for (SaveUserInfoRequest.Attach.GenreList g : genreList) {
                g.setName(g.getName().replace("其他 ", ""));
            }
        }
        attach.setGenreList(genreList);
        List<SaveUserInfoRequest.Attach.LevelList> levelLists = new ArrayList<>();
        if (coachParentLevelAdapter.data != null) {
            // Each value of the adapter's data map becomes one LevelList through the same JSON
            // copy; the map keys are not sent.
            for (AttachLabelsResponse.DataBean.LevelListBean levelListBean : coachParentLevelAdapter.data.values()) {
                levelLists.add(JsonUtil.jsonToEntity(JsonUtil.entityToJson(levelListBean), SaveUserInfoRequest.Attach.LevelList.class));
            }
        }
        attach.setLevelList(levelLists);
        saveUserInfoRequest.setAttach(attach);

        QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
        // The picked file is uploaded with the token fetched at start. The profile is saved only
        // from success, with the returned key as image; a failed upload just shows a toast and
        // saves nothing.
        qiNiuYunUtils.upload(this, selectedFilepath, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
            @Override
            public void success(String key) {
                saveUserInfoRequest.setImageUrl(key);
                saveUserInfoPresenter.save_user_info(saveUserInfoRequest);
            }

            @Override
            public void failed(String msg) {
                // The upload's message is not shown; tapping save again starts a new upload.
                ToastUtils.showToast("上传图片失败");
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void GetQiniuTokenSuccess(GetQiniuTokenResponse getQiniuTokenResponse) {
        // Replaces the empty default; save_btn reads it at upload time.
        qiniu_token = getQiniuTokenResponse.data;
    }

    @Override
    public void GetQiniuTokenFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * The stored login is marked as having its info set, so the next start goes straight to the
     * main screen, which opens in a cleared task.
     */
    @Override
    public void SaveUserInfoSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast("保存成功");
        LoginResponse.DataBean dataBean = SpManager.getInstence().getUserInfo();
        // The stored user is updated in place and rewritten wrapped in a new LoginResponse; the
        // session gets the same bean.
        dataBean.setHasSetInfo(1);
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setData(dataBean);
        SpManager.getInstence().setLoginInfo(loginResponse);
        SessionManager.getInstance().setUserInfo(dataBean);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Clearing the task removes this screen and everything behind it, so Back from the main
        // screen does not return here.
        startActivity(MainActivity.class, intent);
        finish();
    }

    @Override
    public void SaveUserInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void AttachLabelsSuccess(AttachLabelsResponse attachLabelsResponse) {
        // Levels and genres come from one response; the income-split list stays empty until genres
        // are picked.
        coachParentLevelAdapter.setNewData(attachLabelsResponse.getData().getLevelList());
        coachParentLevelAdapter.notifyDataSetChanged();
        genre_label_adapter.setNewData(attachLabelsResponse.getData().getGenreList());
        genre_label_adapter.notifyDataSetChanged();
    }

    @Override
    public void AttachLabelsFailed(String message) {
        ToastUtils.showToast(message);
    }
}
