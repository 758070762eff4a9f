/*
 * Profile-editing screen where a coach changes their avatar, nickname, gender, city, email,
 * signature, coach levels and genre labels. initView builds the presenters and requests an upload
 * token, the stored basic profile and the label catalogue; when the catalogue arrives, mine-info
 * is requested and its saved levels and genres are merged into the adapters as current selections.
 * Saving validates the fields and converts the adapter selections into request types by JSON
 * round-trip. If a new image was picked it is uploaded first and the save request is sent from the
 * upload callback; otherwise the save uses the existing image key. The callbacks share
 * qiniu_token, qiniu_path, selectedFilepath and pickerUtils.city_code.
 */
package com.weldeto.app.android.activity.set;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.app.android.util.pictureSelector.GlideEngine;
import com.weldeto.app.android.util.pictureSelector.LubanCompress;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.CoachParentLevelAdapter;
import com.weldeto.app.android.adapter.GenreLabelAdapter;
import com.weldeto.app.android.adapter.MyIncomeGenreLabelAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.AttachLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetQiniuTokenPresenter;
import com.weldeto.app.android.rxjava.presenter.MineInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SaveUserInfoPresenter;
import com.weldeto.app.android.rxjava.request.SaveUserInfoRequest;
import com.weldeto.app.android.rxjava.response.AttachLabelsResponse;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.rxjava.view.AttachLabelsView;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.GetQiniuTokenView;
import com.weldeto.app.android.rxjava.view.MineInfoView;
import com.weldeto.app.android.rxjava.view.SaveUserInfoView;
import com.weldeto.app.android.utils.PhoneUtil;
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
 * Each presenter reports back through one Success/Failed pair of the five view interfaces
 * implemented here, and every such method runs against this activity's fields.
 */
public class ModifyPersonalDataActvity extends BaseActivity implements GetQiniuTokenView, SaveUserInfoView, GetPersonalBasicInfoView, AttachLabelsView, MineInfoView {

    
    /**
     * Shows the current avatar; tapping it starts the permission check and the image picker.
     */
    @BindView(R.id.head_img)
    CircleImageView head_img;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.gender)
    TextView sex;

    @BindView(R.id.city)
    TextView city;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.signature)
    EditText signature;

    /**
     * Coach level groups, shown as a vertical list whose layout manager refuses to scroll.
     */
    @BindView(R.id.coach_level)
    RecyclerView coach_level;

    @BindView(R.id.genre_label)
    RecyclerView genre_label;
    /**
     * Genres currently selected in genre_label, one of which the user marks as main.
     */
    @BindView(R.id.my_income_genre_label)
    RecyclerView my_income_genre_label;

    /**
     * Anchor view passed to the gender popup.
     */
    @BindView(R.id.parent)
    LinearLayout parent;

    Uri uri;

    GetQiniuTokenPresenter getQiniuTokenPresenter; // 获取七牛token

    SaveUserInfoPresenter saveUserInfoPresenter; // 保存用户信息

    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter; // 用户基本信息

    AttachLabelsPresenter attachLabelsPresenter; // 教练等级获取

    PickerUI pickerUtils;

    /**
     * Stays empty until GetQiniuTokenSuccess; save_btn passes it to the upload when a new image
     * was picked.
     */
    String qiniu_token = "";

    /**
     * Both catalogue lists start empty for the adapters and are replaced by the server lists in
     * AttachLabelsSuccess.
     */
    List<AttachLabelsResponse.DataBean.LevelListBean> levelListBeans;
    List<AttachLabelsResponse.DataBean.GenreListBean> genreListBeans;

    List<AttachLabelsResponse.DataBean.GenreListBean> myIncomeGenreListBeans; //我的分成流派标签

    CoachParentLevelAdapter coachParentLevelAdapter;
    GenreLabelAdapter genre_label_adapter;
    MyIncomeGenreLabelAdapter myIncomeGenreLabelAdapter;

    Uri imageUri;
    /**
     * Empty means no new image was picked; onActivityResult fills it, and a non-empty value makes
     * save_btn upload before saving.
     */
    String selectedFilepath = "";

    /**
     * Key of the avatar image, taken from the basic profile or an upload result; save_btn refuses
     * to save while it is empty.
     */
    String qiniu_path = "";

    MineInfoPresenter mineInfoPresenter; // 获取用户信息

    String flag = "";
    private static boolean isLoaded = false;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_modify_personal_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {

        // The picker must exist before any callback: GetPersonalBasicInfoSuccess writes city_code
        // into it and select_city_layout checks isLoaded.
        pickerUtils = new PickerUI(this);
        pickerUtils.initPicker();

        // Presenters are created and bound to this activity before the two requests below, because
        // their results come back through this activity's callbacks.
        initPresenter();

        getQiniuTokenPresenter.get_qiniu_token(SpManager.getInstence().getUserInfo().getToken());
        getPersonalBasicInfoPresenter.get_personal_basic_info();

        // Turning off vertical scrolling here, together with setNestedScrollingEnabled(false)
        // below, lets the list lay out at full height inside the page.
        coach_level.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Flexbox rows lay labels left to right, wrap them onto new rows, and centre each row
        // vertically; the income list below gets an identically configured manager.
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(this, FlexDirection.ROW);
        manager1.setJustifyContent(JustifyContent.FLEX_START);
        manager1.setAlignItems(AlignItems.CENTER);
        genre_label.setLayoutManager(manager1);

        FlexboxLayoutManager manager2 = new FlexboxLayoutManager(this, FlexDirection.ROW);
        manager2.setJustifyContent(JustifyContent.FLEX_START);
        manager2.setAlignItems(AlignItems.CENTER);
        my_income_genre_label.setLayoutManager(manager2);

        // Empty lists let the adapters be built and attached before the catalogue response
        // arrives.
        levelListBeans = new ArrayList<>();
        genreListBeans = new ArrayList<>();
        coachParentLevelAdapter = new CoachParentLevelAdapter(levelListBeans, this);
        // Runs when the genre selection changes: the adapter hands over its selected beans, which
        // are renamed in place without the "其他 " prefix and shown in the income list.
        // myIncomeGenreLabelAdapter is assigned below; this listener only fires on later clicks.
        genre_label_adapter = new GenreLabelAdapter(genreListBeans, this, new GenreLabelAdapter.onclick_listener() {
            @Override
            public void onclick_listener(List<AttachLabelsResponse.DataBean.GenreListBean> genreListBean) {
                for(AttachLabelsResponse.DataBean.GenreListBean g: genreListBean){
                    g.setName(g.getName().replace("其他 ",""));
                }
                myIncomeGenreLabelAdapter.setNewData(genreListBean);
                myIncomeGenreLabelAdapter.notifyDataSetChanged();
            }
        });
        // Receives the id of the genre picked as main and sets isMain on exactly that bean in
        // genre_label's selection list. Example: selected ids "3" and "5", picked "5" → "3" gets
        // false, "5" gets true. save_btn then sends this flag.
        myIncomeGenreLabelAdapter = new MyIncomeGenreLabelAdapter(myIncomeGenreListBeans,this, new MyIncomeGenreLabelAdapter.onclick_listener() {
            @Override
            public void onclick_listener(String sharon_id) {
                for(AttachLabelsResponse.DataBean.GenreListBean genreListBean : genre_label_adapter.genreListBeanList){
                    if(genreListBean.getId().equals(sharon_id)){
                        genreListBean.setMain(true);
                    }else{
                        genreListBean.setMain(false);
                    }
                }
            }
        });

        coach_level.setAdapter(coachParentLevelAdapter);
        genre_label.setAdapter(genre_label_adapter);
        my_income_genre_label.setAdapter(myIncomeGenreLabelAdapter);
        my_income_genre_label.setNestedScrollingEnabled(false);
        coach_level.setNestedScrollingEnabled(false);
        genre_label.setNestedScrollingEnabled(false);

        // Requested last because its success starts the mine-info request, which needs all three
        // adapters in place.
        attachLabelsPresenter.attach_labels();

    }

    public void initPresenter(){

        getQiniuTokenPresenter = new GetQiniuTokenPresenter();
        getQiniuTokenPresenter.setGetQiniuTokenView(this);

        saveUserInfoPresenter = new SaveUserInfoPresenter();
        saveUserInfoPresenter.setSaveUserInfoView(this);

        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);

        attachLabelsPresenter = new AttachLabelsPresenter();
        attachLabelsPresenter.setAttachLabelsView(this);

        mineInfoPresenter = new MineInfoPresenter();
        mineInfoPresenter.setMineInfoView(this);

    }

    /**
     * 性别选择
     */
    @OnClick(R.id.gender)
    public void select_sex_layout() {
        // The popup returns the chosen gender text, which is what save_btn later validates and
        // sends.
        PopWindowUI.getInstance().pop_gender(this, new PopWindowUI.PopGenderListener() {
            @Override
            public void onPositiveListener(String gender) {
                sex.setText(gender);
            }
        },parent);

    }

    /**
     * 地址选择
     */
    @OnClick(R.id.city)
    public void select_city_layout() {
        // The picker writes the chosen city into the city TextView; until pickerUtils reports its
        // data loaded, a toast asks the user to wait.
        if (pickerUtils.isLoaded) {
            pickerUtils.showPickerView(this,city);
        } else {
            Toast.makeText(this, "等待地址解析", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存按钮
     */
    @OnClick(R.id.save_btn)
    public void save_btn() {
        // Checks run in this order and the first failure shows a toast and stops: nickname,
        // gender, email format, coach level, genre, then the avatar key.
        SaveUserInfoRequest saveUserInfoRequest = new SaveUserInfoRequest();

        if("".equals(name.getText().toString().trim())){
            ToastUtils.showToast("请输入昵称");
            return;
        }
        saveUserInfoRequest.setName(name.getText().toString().trim());

        // city_code may be the picker's own choice or the value copied from the basic profile.
        saveUserInfoRequest.setCityCode(pickerUtils.city_code);

        saveUserInfoRequest.setSignature(signature.getText().toString().trim());

        if("".equals(sex.getText().toString())){
            ToastUtils.showToast("请选择您的性别");
            return;
        }
        // An empty email is allowed; only a non-empty one must pass PhoneUtil.isEmail.
        if (!"".equals(email.getText().toString().trim()) && !PhoneUtil.isEmail(email.getText().toString())) {
            ToastUtils.showToast("邮箱格式不正确");
            return;
        }

        // The level selection is a map whose values become the request's level list below.
        if(coachParentLevelAdapter.data == null || coachParentLevelAdapter.data.size() <= 0){
            ToastUtils.showToast("请选择教练等级");
            return;
        }

        if(genre_label_adapter.genreListBeanList == null){
            ToastUtils.showToast("请选择所属流派");
            return;
        }
        if(genre_label_adapter.genreListBeanList.size() == 0){
            ToastUtils.showToast("请选择所属流派");
            return;
        }

        saveUserInfoRequest.setEmail(email.getText().toString());

        saveUserInfoRequest.setSex(sex.getText().toString().trim());

        // Pre-filled with the existing key; the upload callback overwrites it when a new image
        // goes up.
        saveUserInfoRequest.setImageUrl(qiniu_path);

        SaveUserInfoRequest.Attach attach = new SaveUserInfoRequest.Attach();
        List<SaveUserInfoRequest.Attach.LevelList> levelLists = new ArrayList<>();
        // Serialising the adapter beans to JSON and reading them back converts them into the
        // request's genre type through matching field names; the "其他 " prefix is stripped from the
        // copies.
        List<SaveUserInfoRequest.Attach.GenreList> genreList = JsonUtil.jsonToEntityList(JsonUtil.entityToJson(genre_label_adapter.genreListBeanList), SaveUserInfoRequest.Attach.GenreList.class);
        for(SaveUserInfoRequest.Attach.GenreList g : genreList){
            g.setName(g.getName().replace("其他 ",""));
        }
        attach.setGenreList(genreList);
        // One request LevelList is built per selected level in the map, using the same JSON
        // conversion.
        for (AttachLabelsResponse.DataBean.LevelListBean levelListBean : coachParentLevelAdapter.data.values()) {
            SaveUserInfoRequest.Attach.LevelList levelList = JsonUtil.jsonToEntity(JsonUtil.entityToJson(levelListBean), SaveUserInfoRequest.Attach.LevelList.class);
            levelLists.add(levelList);
        }
        attach.setLevelList(levelLists);
        saveUserInfoRequest.setAttach(attach);

        // The upload is asynchronous: this method goes on at once, and the success callback sends
        // the save request with the new key.
        if (!"".equals(selectedFilepath)) {
            QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
            qiNiuYunUtils.upload(this, selectedFilepath, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                @Override
                public void success(String key) {
                    // The key is kept so later saves reuse it; selectedFilepath is not cleared, so
                    // another tap on save uploads the file again.
                    qiniu_path = key;
                    Log.e("shangchuan", "success: " + qiniu_path);
                    saveUserInfoRequest.setImageUrl(qiniu_path);
                    saveUserInfoPresenter.save_user_info(saveUserInfoRequest);
                }

                @Override
                public void failed(String msg) {
                    ToastUtils.showToast("上传图片失败");
                }
            });
        }
        // Checked right after starting the upload, so qiniu_path still holds the key from the
        // profile or an earlier upload, not the one being uploaded.
        if ("".equals(qiniu_path)) {
            ToastUtils.showToast("请选择您的头像");
            return;
        }
        Log.e("shangchuan", "save_btn: " + qiniu_path);
        // With no new image the save is sent here; with one, the upload callback sends it, so a
        // single tap never sends both.
        if ("".equals(selectedFilepath)) {
            saveUserInfoPresenter.save_user_info(saveUserInfoRequest);
        }

    }

    /**
     * 点击头像
     */
    @OnClick(R.id.head_img)
    public void head_img() {
        flag = "head_img";
        // RxPermissions emits one Boolean that is true only when camera, write-storage and
        // read-storage are all granted; only then does the picker open.
        RxPermissions rxPermissions = new RxPermissions(this);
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

    // 图片选择器
    public void getPicFromSys() {
        // Opens a single-image gallery with a camera entry, compresses the pick through the Luban
        // engine, and returns at once under request code 188, which onActivityResult handles.
        PictureSelector.create(ModifyPersonalDataActvity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setMaxSelectNum(1)
                .setImageSpanCount(4)
                .isEmptyResultReturn(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isDisplayCamera(true)
                .setCompressEngine(LubanCompress.Companion.createCompress())
                .isGif(false)
                .isOpenClickSound(true)
                .forResult(188);
    }

    /**
     * 返回
     */
    @OnClick(R.id.back)
    public void back() {
        // Closes the screen through the base activity without saving.
        finished();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The compressed path is preferred over the real
        // path; the loop sees at most one item because the picker allows one. The upload itself
        // waits until save_btn.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia l : selectList) {
                            String path;
                            if (l.isCompressed()) {
                                path = l.getCompressPath();
                            } else {
                                path = l.getRealPath();
                            }
                            head_img.setImageURI(Uri.parse(path));
                            selectedFilepath = path;
                        }
                    }
                    break;
            }
        }
    }

    private void chooseFile(boolean isAudio) {
        Intent intent = new Intent();
        //判断当前版本，进行相应的调用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }

        if (isAudio) {
            intent.setType("audio/*");
            startActivityForResult(Intent.createChooser(intent, "请选择音频文件"), 101);
        } else {
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "请选择头像"), 100);

        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetQiniuTokenSuccess(GetQiniuTokenResponse getQiniuTokenResponse) {
        // If this request fails, qiniu_token stays empty and is passed to the upload as is.
        qiniu_token = getQiniuTokenResponse.data;
    }

    @Override
    public void GetQiniuTokenFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SaveUserInfoSuccess(BaseResponse baseResponse) {
        // Mine info is requested again so the stored user details refresh, and the screen finishes
        // without waiting for that response.
        ToastUtils.showToast("保存成功");
        mineInfoPresenter.get_mine_info(SpManager.getInstence().getUserInfo().getToken());

        finished();

    }

    @Override
    public void SaveUserInfoFailed(String message) {
        ToastUtils.showToast(message);

    }

    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {

        // Caches the response, then fills the form; qiniu_path gets the existing image key so
        // saving without a new image reuses it.
        SpManager.getInstence().setPersonalBasicInfo(getPersonalBasicInfoResponse);
        Glide.with(MainApplication.context).load(getPersonalBasicInfoResponse.getData().getImageUrl()).error(R.mipmap.default_headpic).into(head_img);
        qiniu_path= getPersonalBasicInfoResponse.getData().getImageUrl();
        name.setText("" + getPersonalBasicInfoResponse.getData().getName());
        sex.setText("" + getPersonalBasicInfoResponse.getData().getSex());
        city.setText("" + getPersonalBasicInfoResponse.getData().getRegionName());
        email.setText(getPersonalBasicInfoResponse.getData().getEmail() == null ? "" : getPersonalBasicInfoResponse.getData().getEmail());
        // Keeps the picker's current city code when the server sends a null or empty one.
        if(getPersonalBasicInfoResponse.getData().getCityCode() != null && !"".equals(getPersonalBasicInfoResponse.getData().getCityCode())){
            pickerUtils.city_code = "" + getPersonalBasicInfoResponse.getData().getCityCode();
        }
        signature.setText("" + getPersonalBasicInfoResponse.getData().getSignature());


    }

    @Override
    public void GetPersonalBasicInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void AttachLabelsSuccess(AttachLabelsResponse advertisingResponse) {
        // The server lists replace the empty placeholder lists and are pushed into both adapters
        // before selections are applied.
        genreListBeans = advertisingResponse.getData().getGenreList();
        levelListBeans = advertisingResponse.getData().getLevelList();

        coachParentLevelAdapter.setNewData(levelListBeans);
        coachParentLevelAdapter.notifyDataSetChanged();

        genre_label_adapter.setNewData(genreListBeans);
        genre_label_adapter.notifyDataSetChanged();

        // Mine info is fetched only after the catalogue is loaded, because MineInfoSuccess marks
        // saved levels against levelListBeans and reads its last group.
        mineInfoPresenter.get_mine_info(SpManager.getInstence().getUserInfo().getToken());

    }

    @Override
    public void AttachLabelsFailed(String message) {
        ToastUtils.showToast(message);

    }

    @Override
    public void MineInfoSuccess(MineInfoResponse loginResponse) {
        // Stores the details in SpManager before the merge below, so the cache updates even if the
        // merge throws.
        SpManager.getInstence().setUserInfoDetails(loginResponse.getData());

        List<SaveUserInfoRequest.Attach.GenreList> genreList = new ArrayList<>();
        try{
            genreList = JsonUtil.jsonToEntityList(JsonUtil.entityToJson(genre_label_adapter.genreListBeanList), SaveUserInfoRequest.Attach.GenreList.class);

            List<AttachLabelsResponse.DataBean.LevelListBean> levelListBean = JsonUtil.jsonToEntityList(JsonUtil.entityToJson(loginResponse.getData().getAttach().getLevelList()), AttachLabelsResponse.DataBean.LevelListBean.class);
            // Marks the saved levels as selected against the catalogue list.
            coachParentLevelAdapter.setSelectData(levelListBean,levelListBeans);
            //协调“其他”的数据
            for(AttachLabelsResponse.DataBean.LevelListBean levelListBean1 : levelListBean){
                if((levelListBean1.getId().isEmpty())){
                    if(levelListBeans.get(levelListBeans.size()-1).getChildren().get(0).getId().isEmpty()){
                        levelListBeans.get(levelListBeans.size()-1).getChildren().get(0).setName(levelListBean1.getName());
                    }
                }
            }
            // Replaces genre_label's selection with the saved genres, converted by JSON
            // round-trip; each name loses the "其他 " prefix, and the one flagged main becomes the
            // income adapter's chosen genre.
            genre_label_adapter.genreListBeanList =JsonUtil.jsonToEntityList(JsonUtil.entityToJson(loginResponse.getData().getAttach().getGenreList()), AttachLabelsResponse.DataBean.GenreListBean.class);
            List<AttachLabelsResponse.DataBean.GenreListBean> genreListBeans = new ArrayList<>();
            genreListBeans = genre_label_adapter.genreListBeanList;
            for(AttachLabelsResponse.DataBean.GenreListBean g: genreListBeans){
                g.setName(g.getName().replace("其他 ",""));
                if(g.isMain()){
                    myIncomeGenreLabelAdapter.genreListBean = g;
                }
            }

            myIncomeGenreLabelAdapter.setNewData(genreListBeans);
            myIncomeGenreLabelAdapter.notifyDataSetChanged();

        }catch(Exception e){
            e.printStackTrace();
        }
        coachParentLevelAdapter.notifyDataSetChanged();
        genre_label_adapter.notifyDataSetChanged();
    }

    @Override
    public void MineInfoFailed(String message) {
        ToastUtils.showToast(message);
    }
}
