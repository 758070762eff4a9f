/*
 * Builds and submits a form for an online space entry: name, one label, cover image, live start
 * time, visibility role, price and coin type. initView creates the presenters and requests the
 * label list, an upload token and pay info. If a "sharon_id" extra is present, it loads that entry
 * for editing (isModify); otherwise it prefills from an id stored in SpManager. Presenter
 * callbacks fill the views and the shared fields select_items, path, roleCount and type, and
 * getEditextStatus enables the release button once the required inputs are set. On release, a
 * newly picked cover is uploaded through QiNiuYunUtils first. A new entry is then passed as JSON
 * to CoachCoinActivity, and an edit goes to the modify presenter.
 */
package com.weldeto.app.android.activity.shalon;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;
import com.weldeto.app.android.util.pictureSelector.GlideEngine;
import com.weldeto.app.android.util.pictureSelector.LubanCompress;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.login.ICFWebviewActivity;
import com.weldeto.app.android.activity.pay.CoachCoinActivity;
import com.weldeto.app.android.activity.set.ModifyPersonalDataActvity;
import com.weldeto.app.android.adapter.AddSquarePopClassifyAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetQiniuTokenPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareInfoModifyPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareLabelListPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareModifyPresenter;
import com.weldeto.app.android.rxjava.presenter.SquarePayInfoPresenter;
import com.weldeto.app.android.rxjava.request.ReleaseSquareRequest;
import com.weldeto.app.android.rxjava.request.SquareInfoModifyRequest;
import com.weldeto.app.android.rxjava.request.SquareInfoRequest;
import com.weldeto.app.android.rxjava.request.SquareModifyRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.response.SquareInfoModifyResponse;
import com.weldeto.app.android.rxjava.response.SquareInfoResponse;
import com.weldeto.app.android.rxjava.response.SquareLabelListResponse;
import com.weldeto.app.android.rxjava.response.SquarePayInfoResponse;
import com.weldeto.app.android.rxjava.view.GetQiniuTokenView;
import com.weldeto.app.android.rxjava.view.SquareInfoModifyView;
import com.weldeto.app.android.rxjava.view.SquareInfoView;
import com.weldeto.app.android.rxjava.view.SquareLabelListView;
import com.weldeto.app.android.rxjava.view.SquareModifyView;
import com.weldeto.app.android.rxjava.view.SquarePayInfoView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.QiNiuYunUtils;
import com.weldeto.app.android.utils.SpanUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.BottomDialog;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.XCRoundRectImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for six presenters and as the TextWatcher for the name and start-time fields,
 * so all server callbacks and text changes come back to this one instance.
 */
public class ReleaseSquareActivity extends BaseActivity implements TextWatcher, SquareLabelListView, GetQiniuTokenView, SquareInfoModifyView, SquareModifyView, SquareInfoView, SquarePayInfoView {

    @BindView(R.id.public_btn)
    RelativeLayout public_btn;
    @BindView(R.id.public_tv)
    TextView public_tv;
    @BindView(R.id.private_btn)
    RelativeLayout private_btn;
    @BindView(R.id.private_tv)
    TextView private_tv;
    @BindView(R.id.semi_public_btn)
    RelativeLayout semi_public_btn;
    @BindView(R.id.semi_public_tv)
    TextView semi_public_tv;
    @BindView(R.id.shalon_name)
    EditText shalon_name;
    @BindView(R.id.classify_et)
    TextView classify_et;
    @BindView(R.id.cover_img)
    XCRoundRectImageView cover_img;
    @BindView(R.id.free_btn)
    RelativeLayout free_btn;
    @BindView(R.id.toll_btn)
    RelativeLayout toll_btn;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.select_btn)
    RadioButton select_btn;
    @BindView(R.id.icf_tv)
    TextView icf_tv;
    @BindView(R.id.release_btn)
    TextView release_btn;
    @BindView(R.id.pic_icon)
    ImageView pic_icon;
    @BindView(R.id.delete_pic_btn)
    ImageView delete_pic_btn;
    @BindView(R.id.coach_coin_tv)
    TextView coach_coin_tv;
    @BindView(R.id.coach_coin)
    TextView coach_coin;
    @BindView(R.id.coach_coin_layout)
    RelativeLayout coach_coin_layout;
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    @BindView(R.id.free_tv)
    TextView free_tv;
    @BindView(R.id.toll_tv)
    TextView toll_tv;
    @BindView(R.id.introduction_et)
    TextView introduction_et;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.online_live_tv)
    TextView online_live_tv;
    @BindView(R.id.online_interview)
    TextView online_interview;
    @BindView(R.id.roles_layout)
    RelativeLayout roles_layout;
    /**
     * Visibility role sent with the request: 1 for public_btn, 2 for private_btn, 3 for
     * semi_public_btn; it starts at 1 and is overwritten by the role of a loaded entry.
     */
    private int roleCount=1;
    Uri imageUri;
    Uri uri;
    Uri uri1;
    /**
     * True when the picker was opened from start_time and false when opened from end_time;
     * onTimeSelect uses it to choose which TextView gets the picked date.
     */
    Boolean flag1 = false;
    TimePickerView pvTime;
    /**
     * Empty until GetQiniuTokenSuccess stores the token; every upload in release_info passes
     * whatever this holds at that moment.
     */
    String qiniu_token = "";
    SquareLabelListPresenter squareLabelListPresenter;
    GetQiniuTokenPresenter getQiniuTokenPresenter;
    List<SquareLabelListResponse.DataBean> labelList;
    /**
     * Labels chosen for the entry; only element 0 is shown in classify_et and matched against
     * labelList, but every element's id is sent on release.
     */
    List<SquareLabelListResponse.DataBean> select_items;
    /**
     * Local path of a cover picked in this session; a non-empty value makes release_info upload
     * the file before submitting, and delete_pic_btn resets it to "".
     */
    String selectedFilepath = "";
    String qiniu_path = "";
    /**
     * Image URL of an already stored entry, taken from the info callbacks; used as the image when
     * no new local file was picked.
     */
    String path = "";
    private BottomDialog mShareBottomDialog;
    String flag = "";
    /**
     * Set only when the "sharon_id" extra exists; it switches release_btn between the modify
     * request and the new-entry request and changes the pay-info button text.
     */
    Boolean isModify = false;
    SquareInfoModifyPresenter squareInfoModifyPresenter;
    /**
     * Kept only by an edit-mode load (flag true); start_time() reads its appoint status to decide
     * whether the live time may still be changed.
     */
    SquareInfoModifyResponse squareInfoModifyResponse;
    SquareModifyPresenter squareModifyPresenter;
    SquareInfoPresenter squareInfoPresenter;
    SquarePayInfoPresenter squarePayInfoPresenter;
    /**
     * Coin type for a paid entry: 1 selects the first unit label and any other value selects the
     * second; sent as a string in both request kinds.
     */
    int type = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_release_square;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    /**
     * Request code 1 matches the calendar permission request in initView; only the first grant
     * result is checked because a single permission was requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("已授权");
            } else {
                ToastUtils.showToast("未授权，日历功能无法正常使用");
            }
        }
    }

    @Override
    public void initView() {
        EventBusUtils.register(this);
        // Asks for calendar read access at start only when it is not yet granted; the answer
        // arrives in onRequestPermissionsResult.
        int hasCalendarPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR);
        if (hasCalendarPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR}, 1);
        }
        // Presenters must exist before the requests below, because each request method is called
        // on these fields.
        initPresenter();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Adding zero days leaves the start at the current moment, so the picker range runs from
        // now to the same clock time three days later, e.g. opened at 10:00 it allows up to 10:00
        // three days ahead.
        startDate.add(Calendar.DATE, 0);
        endDate.add(Calendar.DATE, 3);
        initTimePicker(startDate, endDate);

        // Created before the info requests below, because both info callbacks append to this list
        // instead of replacing it.
        select_items = new ArrayList<>();

        // The label list, token and info requests complete independently. The label callback and
        // both info callbacks each check whether the other side's data is already present, so the
        // label name appears whichever one arrives last.
        squareLabelListPresenter.square_label_list();
        getQiniuTokenPresenter.get_qiniu_token(SpManager.getInstence().getUserInfo().getToken());
        // The clickable span opens ICFWebviewActivity; the movement method set afterwards is what
        // lets taps on the span reach its onClick.
        SpannableStringBuilder span = SpanUtils.getBuilder("")
                .append(this, "我自愿遵守").setForegroundColor(Color.parseColor("#ff181616"))
                .append(this, "《ICF专业教练道德准则》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(ICFWebviewActivity.class, new Intent());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the link-styled span without an underline.
                        ds.setUnderlineText(false);//去除下划线
                    }
                })
                .create(this);
        icf_tv.setMovementMethod(LinkMovementMethod.getInstance());
        icf_tv.setText(span);

        // Both fields share this activity as watcher, so typing a name or setting a time re-runs
        // getEditextStatus through onTextChanged.
        shalon_name.addTextChangedListener(this);
        start_time.addTextChangedListener(this);

        // An empty list makes classify_layout return early until SquareLabelListSuccess supplies
        // labels.
        labelList = new ArrayList<>();

        // Selects the public role as default; a loaded entry can later switch it.
        public_btn();

        // Edit mode: passing true makes SquareInfoModifySuccess also change the title and button
        // text, tick the agreement box, store the response and fill the start time.
        if (getIntent().getStringExtra("sharon_id") != null) {
            isModify = true;
            SquareInfoModifyRequest getSharonDetailsRequest = new SquareInfoModifyRequest();
            getSharonDetailsRequest.setId(getIntent().getStringExtra("sharon_id"));
            squareInfoModifyPresenter.square_info_modify(getSharonDetailsRequest, true);
        } else if (SpManager.getInstence().getUserInfoSquare() != null && !SpManager.getInstence().getUserInfoSquare().isEmpty()) {
            SquareInfoRequest getSharonDetailsRequest = new SquareInfoRequest();
            getSharonDetailsRequest.setId( SpManager.getInstence().getUserInfoSquare());
            squareInfoPresenter.square_info(getSharonDetailsRequest);
        }

        switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user's profile has no genres, the toggle is refused: a dialog is shown
                // whose negative action opens profile editing.
                if (SpManager.getInstence().getUserInfoDetails().getAttach().getGenreList().size() == 0) {
                    DialogUI.getInstance().BindGenreDialog(ReleaseSquareActivity.this, new DialogUI.CheckSecretListener() {
                        @Override
                        public void onPositiveListener(Dialog dialog) {

                        }

                        @Override
                        public void onNagtiveListener(Dialog dialog, String id) {
                            startActivity(ModifyPersonalDataActvity.class, new Intent());
                            dialog.cancel();
                        }
                    }).show();
                    // The click has already flipped the switch, so this flips it back and leaves
                    // its state unchanged.
                    switch1.setChecked(!switch1.isChecked());
                }
            }
        });

        // Default price is free, which sets the price text to "0" and hides the price row.
        free_btn();

        // The pay-info response decides the release button text, including the amount to pay for a
        // new entry.
        squarePayInfoPresenter.square_pay_info();
    }

    @OnClick(R.id.online_live_tv)
    public void online_live_tv() {
        // Fills the name from a preset label; setText fires the watcher, so the release button
        // state updates too.
        shalon_name.setText(online_live_tv.getText().toString());
    }

    @OnClick(R.id.online_interview)
    public void online_interview() {
        shalon_name.setText(online_interview.getText().toString());
    }

    @OnClick(R.id.start_time)
    public void start_time() {
        // In edit mode, opening is blocked unless the loaded appoint status is 1 or 2. If the edit
        // data has not arrived yet, squareInfoModifyResponse is null and the picker opens.
        flag1 = true;
        if (isModify&&squareInfoModifyResponse!=null && squareInfoModifyResponse.getData().getAppointStatus()!=1&& squareInfoModifyResponse.getData().getAppointStatus()!=2){
            ToastUtils.showToast("直播时间只能在未开始直播之前修改!");
            return;
        }
        pvTime.show();
    }

    @OnClick(R.id.delete_pic_btn)
    public void delete_pic_btn() {
        // Removes the shown cover and clears both the local and the remote path. A later edit then
        // submits an empty image URL, and a new entry is sent without one.
        Glide.with(getApplicationContext()).load("").into(cover_img);
        pic_icon.setVisibility(View.VISIBLE);
        delete_pic_btn.setVisibility(View.GONE);
        selectedFilepath = "";
        path = "";
        getEditextStatus();
    }

    /**
     * Opens a bottom sheet listing labelList; the user's choice becomes select_items only when the
     * confirm view is tapped.
     */
    @OnClick(R.id.classify_et)
    public void classify_layout() {
        if (labelList.size() == 0) {
            return;
        }
        //加载布局
        View pop_view = LayoutInflater.from(this).inflate(R.layout.pop_add_classify, null, false);
        ImageView finish = pop_view.findViewById(R.id.finish);
        TextView sure = pop_view.findViewById(R.id.sure);
        RecyclerView classify_list = pop_view.findViewById(R.id.classify_list);
        TextView counts = pop_view.findViewById(R.id.count);
        TextView count_left = pop_view.findViewById(R.id.count_left);
        TextView count_right = pop_view.findViewById(R.id.count_right);
        classify_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AddSquarePopClassifyAdapter addSquarePopClassifyAdapter = new AddSquarePopClassifyAdapter(labelList, this, new AddSquarePopClassifyAdapter.add_pop_classify_listener() {
            // Called by the adapter when a label toggles; it refreshes the hidden counter and the
            // release button state.
            @Override
            public void select_success(int count) {
                counts.setText(count + "");
                getEditextStatus();
            }

            @Override
            public void select_failed() {
                ToastUtils.showToast(ReleaseSquareActivity.this, "分类不能超过3个");
            }
        });

        // Counts labels already checked, e.g. one pre-selected from a loaded entry, so the adapter
        // starts from the current selection.
        int currect_count = 0;

        for (SquareLabelListResponse.DataBean dataBean : labelList) {
            if (dataBean.isIschecked()) {
                currect_count++;
            }
        }

        addSquarePopClassifyAdapter.setSingle(true, currect_count);
        // The counter views are hidden, though their text is still kept up to date.
        count_left.setVisibility(View.GONE);
        counts.setVisibility(View.GONE);
        count_right.setVisibility(View.GONE);

        counts.setText(currect_count + "");

        classify_list.setAdapter(addSquarePopClassifyAdapter);

        finish.setOnClickListener(v -> {
            mShareBottomDialog.dismiss();
        });

        sure.setOnClickListener(v -> {
            // Rebuilds the selection from the adapter's checked items. With none checked the sheet
            // stays open with a toast; otherwise the first item's name is shown and the sheet
            // closes.
            select_items = new ArrayList<>();
            for (SquareLabelListResponse.DataBean dataBean : addSquarePopClassifyAdapter.getData()) {
                if (dataBean.isIschecked()) {
                    select_items.add(dataBean);
                }
            }
            if (select_items.size() > 0) {
                classify_et.setText(select_items.get(0).getName());
                getEditextStatus();
                mShareBottomDialog.dismiss();
            } else {
                ToastUtils.showToast(this, "请选择分类");
            }
        });
        // The dialog is built on the first open only and shown again on later opens.
        if (mShareBottomDialog == null) {
            mShareBottomDialog = new BottomDialog(this, pop_view);
        }
        mShareBottomDialog.show();
    }

    @OnClick(R.id.public_btn)
    public void public_btn() {
        roleCount=1;
        private_btn.setSelected(false);
        private_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        public_btn.setSelected(true);
        public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        semi_public_btn.setSelected(false);
        semi_public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
    }

    @OnClick(R.id.semi_public_btn)
    public void semi_public_btn() {
        roleCount=3;
        private_btn.setSelected(false);
        private_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        public_btn.setSelected(false);
        public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        semi_public_btn.setSelected(true);
        semi_public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
    }

    @OnClick(R.id.private_btn)
    public void private_btn() {
        roleCount=2;
        private_btn.setSelected(true);
        private_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        public_btn.setSelected(false);
        public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        semi_public_btn.setSelected(false);
        semi_public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
    }

    @OnClick(R.id.cover_img)
    public void cover_img() {
        flag = "cover_img";
        // RxPermissions emits a single Boolean, true only when all three permissions are granted,
        // and only then is the gallery opened.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,//拍照权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入照片权限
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

    /**
     * 从相册选择图片，并裁剪
     */
    public void getPicFromSys() {
        // Opens a single-image gallery that returns right after one pick and compresses through
        // LubanCompress; the result comes back to onActivityResult with request code 188.
        PictureSelector.create(ReleaseSquareActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWithSelectVideoImage(true)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .isEmptyResultReturn(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isSelectZoomAnim(true)
                .setCompressEngine(LubanCompress.Companion.createCompress())
                .isGif(false)
                .isOpenClickSound(true)
                .forResult(188);
    }

    public void getPicFromAlbm(String flag) {
    }

    public void getPicFromCamera(String flag) {
        this.flag = flag;
        // Builds a timestamp name in the form yyyyMMdd_HHmmss plus ".jpg", under external storage
        // when it is mounted and under the app's external cache otherwise.
        String status = Environment.getExternalStorageState();
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        // 若有SD卡则拍照后的相片存放在SD卡中否则存放在手机里
        String fileName;
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            fileName = Environment.getExternalStorageDirectory().getPath() + File.separator + imageName + ".jpg";
        } else {
            fileName = getExternalCacheDir().getPath() + File.separator + imageName + ".jpg";
        }
        //创建任意目录的文件第二个参数为文件名示例：data/ic_launcher.png/xx.jpg
        File f = new File(fileName, "test.jpg");
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        // From API 24 the camera gets a content Uri from the FileProvider authority; older
        // versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri 7.0之后的获取文件方式
            uri = FileProvider.getUriForFile(this, "com.weldeto.app.android.util.MyProvider", f);
        } else {
            uri = Uri.fromFile(f);
        }
        //下面这句指定调用相机拍照后的照片存储的路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Tells the camera app where to write the full-size photo; the launch uses request code 1.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick (code 188) is handled. A compressed path is preferred
        // over the real path, and with one item allowed the loop sets the cover once.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (null != selectList && selectList.size() > 0) {
                for (LocalMedia l : selectList) {
                    String path = "";
                    if (l.isCompressed()) {
                        path = l.getCompressPath();
                    } else {
                        path = l.getRealPath();
                    }
                    cover_img.setImageURI(Uri.parse(path));

                    // Storing the path marks a new cover for upload at release; the release button
                    // state is not re-checked because the cover is not a required input.
                    selectedFilepath = path;
                    pic_icon.setVisibility(View.GONE);
                    delete_pic_btn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick(R.id.free_btn)
    public void free_btn() {
        // Free pricing resets the price to "0" and hides the price row; the coin type in type is
        // left as it was.
        free_btn.setSelected(true);
        free_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        toll_btn.setSelected(false);
        toll_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        coach_coin.setText("0");
        coach_coin_layout.setVisibility(View.GONE);
    }

    @OnClick(R.id.toll_btn)
    public void toll_btn() {
        // The dialog is opened with the current coin type and price. Its negative callback returns
        // the entered price text and the chosen coin type, which switch the form to paid.
        DialogUI.getInstance().CoachCoinDialog(this, new DialogUI.CoachCoinListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {

            }

            @Override
            public void onNagtiveListener(String dialog, int type1) {
                type = type1;
                free_btn.setSelected(false);
                free_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
                toll_btn.setSelected(true);
                toll_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
                coach_coin_layout.setVisibility(View.VISIBLE);
                // A trailing dot is dropped from the entered price, e.g. "12." becomes "12", while
                // "12.5" is kept as typed.
                if (".".equals(dialog.substring(dialog.length() - 1))) {
                    coach_coin.setText(dialog.substring(0, dialog.length() - 1));
                } else {
                    coach_coin.setText(dialog);
                }
                // Coin type 1 shows the first unit label; any other value shows the second.
                coach_coin_tv.setText(type == 1 ? "教练币" : "云豆");
            }
        }, type, coach_coin.getText().toString()).show();
    }

    /**
     * Loads the bitmap from uri and launches the system crop intent with code 3, asking for a 16:9
     * result at 1080x607 (1080 * 9 / 16 = 607.5, truncated) written to uri1.
     */
    private void cropPhoto(Uri uri) {
        if (uri.toString().equals("file:///")) {
            Toast toast = Toast.makeText(this, "此文件不可用", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //判断是否需要压缩
        if (bitmap.getRowBytes() * bitmap.getHeight() > 512 * 1024) {
            bitmap = ImageUtil.compressImage(bitmap);
            uri1 = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
        }

        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 进行修剪
        intent.putExtra("crop", "true");//可剪裁
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 9);
        intent.putExtra("scale", true);//黑边
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        intent.putExtra("outputX", 1080);
        intent.putExtra("outputY", 607);
        intent.putExtra("return_btn-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
        startActivityForResult(intent, 3);
    }

    /**
     * Uses the selected state as the agreement flag. A click on a selected button clears both
     * checked and selected; otherwise it only sets selected, since the click itself checks the
     * RadioButton.
     */
    @OnClick(R.id.select_btn)
    public void select_btn() {
        if (select_btn.isSelected()) {
            select_btn.setChecked(false);
            select_btn.setSelected(false);
        } else {
            select_btn.setSelected(true);
        }
        getEditextStatus();
    }

    /**
     * New-entry path: with a local cover, the upload runs first and only its success callback
     * continues, setting the returned URL, serializing the request to JSON and starting
     * CoachCoinActivity. A failed upload only shows a toast.
     */
    public void release_info(ReleaseSquareRequest releaseSquareRequest) {
        if (!"".equals(selectedFilepath)) {
            Log.e("selectedFilepath",selectedFilepath);
            QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
            qiNiuYunUtils.upload(this, selectedFilepath, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                @Override
                public void success(String s) {
                    qiniu_path = s;
                    Log.e("shangchuan", "success: " + qiniu_path);
                    releaseSquareRequest.getInfo().setImageUrl(qiniu_path);
                    Intent intent = new Intent();
                    intent.putExtra("type", "square");
                    intent.putExtra("context", JsonUtil.entityToJson(releaseSquareRequest));
                    startActivity(CoachCoinActivity.class, intent);
                }

                @Override
                public void failed(String s) {
                    ToastUtils.showToast("上传图片失败");
                }
            });
        } else {
            // Without a new file, a stored remote cover is reused; an empty path leaves the image
            // URL unset.
            if (path != null && !"".equals(path)) {
                releaseSquareRequest.getInfo().setImageUrl(path);
            }
            Intent intent = new Intent();
            intent.putExtra("type", "square");
            intent.putExtra("context", JsonUtil.entityToJson(releaseSquareRequest));
            startActivity(CoachCoinActivity.class, intent);
        }

    }

    /**
     * Edit path: the same upload-then-submit order, but the result goes to square_modify, whose
     * success shows a toast and closes the screen.
     */
    public void release_info(SquareModifyRequest releaseSquareRequest) {
        if (!"".equals(selectedFilepath)) {
            QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
            qiNiuYunUtils.upload(this, selectedFilepath, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                @Override
                public void success(String s) {
                    qiniu_path = s;
                    releaseSquareRequest.setImageUrl(qiniu_path);
                    squareModifyPresenter.square_modify(releaseSquareRequest);
                }

                @Override
                public void failed(String s) {
                    ToastUtils.showToast("上传图片失败");
                }
            });
        } else {
            // Without a new file, the remote path is sent as is, so a deleted cover is submitted
            // as "".
            releaseSquareRequest.setImageUrl(path);
            squareModifyPresenter.square_modify(releaseSquareRequest);
        }

    }

    @OnClick(R.id.end_time)
    public void end_time() {
        // The end time has no appoint-status check, unlike start_time().
        flag1 = false;
        pvTime.show();
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    /**
     * Checks name, label text and start time in that order and stops at the first empty one with a
     * toast; the agreement box is enforced only through the button's enabled state.
     */
    @OnClick(R.id.release_btn)
    public void release_btn() {
        if (shalon_name.getText().toString().isEmpty()) {
            ToastUtils.showToast("请输入空间名称");
            return;
        }
        if (classify_et.getText().toString().isEmpty()) {
            ToastUtils.showToast("请选择分类");
            return;
        }
        if (start_time.getText().toString().isEmpty()) {
            ToastUtils.showToast("请选择直播时间");
            return;
        }

        // Edit requests carry the entry id from the intent and send labels both as ids and as
        // id-name pairs. A label added by SquareInfoModifySuccess has an empty name unless it was
        // picked again in the sheet.
        if (isModify) {
            SquareModifyRequest squareModifyRequest = new SquareModifyRequest();
            squareModifyRequest.setId(getIntent().getStringExtra("sharon_id"));
            squareModifyRequest.setName(shalon_name.getText().toString());
            squareModifyRequest.setIntroduction(introduction_et.getText().toString());
            squareModifyRequest.setLiveTime(start_time.getText().toString());
            // The genre switch is sent as 1 or 0, and the price text is sent as shown, "0" when
            // free.
            squareModifyRequest.setShowGenre(switch1.isChecked()?1:0);
            squareModifyRequest.setPrice(coach_coin.getText().toString());
            squareModifyRequest.setCoinType(type + "");
            squareModifyRequest.setRole(roleCount);
            if (select_items != null && select_items.size() > 0) {
                List<SquareModifyRequest.Labels> labelsList = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for (SquareLabelListResponse.DataBean dataBean : select_items) {
                    ids.add(dataBean.getId());
                    SquareModifyRequest.Labels labels = new SquareModifyRequest.Labels();
                    labels.setId(dataBean.getId());
                    labels.setName(dataBean.getName());
                    labelsList.add(labels);
                }
                squareModifyRequest.setLabelIds(ids);
                squareModifyRequest.setLabels(labelsList);
            }
            release_info(squareModifyRequest);
        } else {
            ReleaseSquareRequest releaseSquareRequest = new ReleaseSquareRequest();
            ReleaseSquareRequest.Info info = new ReleaseSquareRequest.Info();
            releaseSquareRequest.setInfo(info);
            releaseSquareRequest.getInfo().setName(shalon_name.getText().toString());
            releaseSquareRequest.getInfo().setIntroduction(introduction_et.getText().toString());
            releaseSquareRequest.getInfo().setLiveTime(start_time.getText().toString());
            releaseSquareRequest.getInfo().setShowGenre(switch1.isChecked()?1:0);
            releaseSquareRequest.getInfo().setRole(roleCount);
            releaseSquareRequest.getInfo().setPrice(coach_coin.getText().toString());
            releaseSquareRequest.getInfo().setCoinType(type + "");
            // New-entry requests carry only label ids; with no selection the id list is left
            // unset.
            if (select_items != null && select_items.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (SquareLabelListResponse.DataBean dataBean : select_items) {
                    ids.add(dataBean.getId());
                }
                releaseSquareRequest.getInfo().setLabelIds(ids);
            }
            release_info(releaseSquareRequest);
        }
    }

    /**
     * Formats to minute precision in the pattern yyyy-MM-dd HH:mm using the default locale; this
     * text is later sent as the live time.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private void initTimePicker(Calendar startDate, Calendar endDate) {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Rejects any picked moment earlier than now, so the field keeps its previous
                // value and the button state is not recomputed.
                if (date.getTime() < System.currentTimeMillis()) {
                    ToastUtils.showToast("直播时间应该大于当前时间");
                    return;
                }

                if (flag1) {
                    start_time.setText(getTime(date));
                } else {
                    end_time.setText(getTime(date));
                }

                getEditextStatus();

                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)//必须设置此属性才会在dialog模式下的Gravity生效
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setRangDate(startDate, endDate)
                .setDate(Calendar.getInstance())
                .build();
        // Anchors the picker's dialog container full-width at the bottom with a slide animation
        // and a 0.3 dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Each presenter is given this activity as its view, so every success and failure callback
     * below runs on this instance.
     */
    public void initPresenter() {
        squareLabelListPresenter = new SquareLabelListPresenter();
        squareLabelListPresenter.setSquareLabelListView(this);

        getQiniuTokenPresenter = new GetQiniuTokenPresenter();
        getQiniuTokenPresenter.setGetQiniuTokenView(this);

        squareInfoModifyPresenter = new SquareInfoModifyPresenter();
        squareInfoModifyPresenter.setSquareInfoModifyView(this);

        squareModifyPresenter = new SquareModifyPresenter();
        squareModifyPresenter.setSquareModifyView(this);

        squareInfoPresenter = new SquareInfoPresenter();
        squareInfoPresenter.setSquareInfoView(this);

        squarePayInfoPresenter = new SquarePayInfoPresenter();
        squarePayInfoPresenter.setSquarePayInfoView(this);

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shared by the name and start-time fields; any edit re-evaluates whether release is allowed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        getEditextStatus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The button is enabled and drawn selected only when the agreement is ticked and name, start
     * time and label are all non-empty; e.g. with no label chosen it stays disabled.
     */
    private void getEditextStatus() {
        if (select_btn.isSelected() &&
                !shalon_name.getText().toString().isEmpty() &&
                !start_time.getText().toString().isEmpty() &&
                !classify_et.getText().toString().isEmpty()) {
            release_btn.setSelected(true);
            release_btn.setEnabled(true);
        } else {
            release_btn.setSelected(false);
            release_btn.setEnabled(false);
        }
    }

    @Override
    public void SquareLabelListSuccess(SquareLabelListResponse squareLabelListResponse) {
        // An empty or missing response keeps the previous labelList. When an entry's label is
        // already in select_items, the matching label is ticked and its name shown.
        if (squareLabelListResponse.getData() != null && squareLabelListResponse.getData().size() > 0) {
            labelList = squareLabelListResponse.getData();
            if (select_items != null && select_items.size() > 0) {
                int i = 0;
                for (SquareLabelListResponse.DataBean dataBean : labelList) {
                    // Only the first selected id is matched; the index i tracks the position of
                    // the current label so the same object in labelList is ticked.
                    if (select_items.get(0).getId().equals(dataBean.getId())) {
                        classify_et.setText(dataBean.getName());
                        labelList.get(i).setIschecked(true);
                    }
                    i++;
                }
            }
        }
    }

    @Override
    public void SquareLabelListFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetQiniuTokenSuccess(GetQiniuTokenResponse getQiniuTokenResponse) {
        // Stores the token used by later uploads in release_info.
        qiniu_token = getQiniuTokenResponse.data;
    }

    @Override
    public void GetQiniuTokenFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SquareInfoModifySuccess(SquareInfoModifyResponse squareInfoModifyResponse, Boolean flag) {
        // flag true means edit mode: the title and button text change, the agreement counts as
        // accepted, and the response is kept for the start-time check.
        if (flag) {
            title.setText("编辑我的在线空间");
            release_btn.setText("保存");
            select_btn.setSelected(true);
            select_btn.setChecked(true);
            this.squareInfoModifyResponse = squareInfoModifyResponse;
        }
        shalon_name.setText(squareInfoModifyResponse.getData().getSharon().getName() + "");
        if (squareInfoModifyResponse.getData().getSharon().getLabelIds() != null && squareInfoModifyResponse.getData().getSharon().getLabelIds().size() > 0) {
            SquareLabelListResponse.DataBean dataBean = new SquareLabelListResponse.DataBean();
            dataBean.setId(squareInfoModifyResponse.getData().getSharon().getLabelIds().get(0));
            dataBean.setIschecked(true);
            dataBean.setName("");
            // Appends the entry's first label id; matching against labelList below uses element 0
            // of select_items.
            select_items.add(dataBean);

            if (labelList != null && labelList.size() > 0) {
                int i = 0;
                if (select_items != null && select_items.size() > 0) {
                    for (SquareLabelListResponse.DataBean l : labelList) {
                        if (select_items.get(0).getId().equals(l.getId())) {
                            classify_et.setText(l.getName());
                            labelList.get(i).setIschecked(true);
                        }
                        i++;
                    }
                }
            }
        }
        // The stored live time is filled only in edit mode, so a prefill from the saved id leaves
        // the time empty.
        if (flag){
            start_time.setText(squareInfoModifyResponse.getData().getSharon().getLiveTime() + "");
        }
        introduction_et.setText(squareInfoModifyResponse.getData().getSharon().getIntroduction() + "");

        if ("".equals(squareInfoModifyResponse.getData().getSharon().getImageUrl())){
            Glide.with(getApplicationContext()).load(squareInfoModifyResponse.getData().getSharon().getImageUrl());
            pic_icon.setVisibility(View.GONE);
            delete_pic_btn.setVisibility(View.VISIBLE);
        }

        switch1.setChecked(squareInfoModifyResponse.getData().getSharon().isShowGenre());

        Glide.with(getApplicationContext()).load(squareInfoModifyResponse.getData().getSharon().getImageUrl()).error(R.drawable.item_sharon_default).into(cover_img);

        if (!"".equals(squareInfoModifyResponse.getData().getSharon().getImageUrl())){
            delete_pic_btn.setVisibility(View.VISIBLE);
            pic_icon.setVisibility(View.GONE);
        }

        // The role row is shown only for appoint status 1 or 2, the same statuses that allow
        // changing the live time.
        if (squareInfoModifyResponse.getData().getAppointStatus() == 1||squareInfoModifyResponse.getData().getAppointStatus() == 2){
            roles_layout.setVisibility(View.VISIBLE);
        }else {
            roles_layout.setVisibility(View.GONE);
        }

        // Applies the stored role through the role methods; a value outside 1 to 3 is kept in
        // roleCount while the buttons keep their previous look.
        roleCount = squareInfoModifyResponse.getData().getSharon().getRole();
        switch (roleCount){
            case 1:
                public_btn();
                break;
            case 2:
                private_btn();
                break;
            case 3:
                semi_public_btn();
                break;
        }

        // A positive stored price switches the form to paid and restores the coin type; otherwise
        // free_btn resets the price to "0".
        if (squareInfoModifyResponse.getData().getSharon().getPrice() > 0) {
            free_btn.setSelected(false);
            free_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
            toll_btn.setSelected(true);
            toll_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
            coach_coin_layout.setVisibility(View.VISIBLE);
            coach_coin.setText("" + squareInfoModifyResponse.getData().getSharon().getPrice() + "");
            coach_coin_tv.setText(squareInfoModifyResponse.getData().getSharon().getCoinType() == 1 ? "教练币" : "云豆");
            type = squareInfoModifyResponse.getData().getSharon().getCoinType();
        } else {
            free_btn();
        }

        // Remembers the stored image URL so a release without a new pick reuses it.
        path = squareInfoModifyResponse.getData().getSharon().getImageUrl();
    }

    @Override
    public void SquareInfoModifyFailed(String message) {
        // Clears the label text, so the release button is disabled by the recheck that follows.
        classify_et.setText("");
        getEditextStatus();
        ToastUtils.showToast(message);
    }

    @Override
    public void SquareModifySuccess(BaseResponse baseResponse) {
        // Shows a toast and closes the screen after the modify request succeeds.
        ToastUtils.showToast("修改成功");
        finished();
    }

    @Override
    public void SquareModifyFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Prefills a new entry from the saved id. The label name comes from the response here, but
     * classify_et is set only when the id matches a loaded label; the title, button text and start
     * time are not touched.
     */
    @Override
    public void SquareInfoSuccess(SquareInfoResponse squareInfoResponse) {
        shalon_name.setText(squareInfoResponse.getData().getSharon().getName() + "");
        if (squareInfoResponse.getData().getSharon().getLabels() != null && squareInfoResponse.getData().getSharon().getLabels().size() > 0) {
            SquareLabelListResponse.DataBean dataBean = new SquareLabelListResponse.DataBean();
            dataBean.setId(squareInfoResponse.getData().getSharon().getLabels().get(0).getId());
            dataBean.setIschecked(true);
            dataBean.setName(squareInfoResponse.getData().getSharon().getLabels().get(0).getName());
            select_items.add(dataBean);

            if (labelList != null && labelList.size() > 0) {
                int i = 0;
                if (select_items != null && select_items.size() > 0) {
                    for (SquareLabelListResponse.DataBean l : labelList) {
                        if (select_items.get(0).getId().equals(l.getId())) {
                            classify_et.setText(l.getName());
                            labelList.get(i).setIschecked(true);
                        }
                        i++;
                    }
                }
            }
        }

        introduction_et.setText(squareInfoResponse.getData().getSharon().getIntroduction() + "");

        // This response reports the genre flag as an int, where 1 means checked.
        switch1.setChecked(squareInfoResponse.getData().getSharon().getShowGenre()==1?true:false);

        if ("".equals(squareInfoResponse.getData().getSharon().getImageUrl())){
            Glide.with(getApplicationContext()).load(squareInfoResponse.getData().getSharon().getImageUrl());
            pic_icon.setVisibility(View.GONE);
            delete_pic_btn.setVisibility(View.VISIBLE);
        }

        Glide.with(getApplicationContext()).load(squareInfoResponse.getData().getSharon().getImageUrl()).error(R.drawable.item_sharon_default).into(cover_img);

        if (!"".equals(squareInfoResponse.getData().getSharon().getImageUrl())){
            delete_pic_btn.setVisibility(View.VISIBLE);
            pic_icon.setVisibility(View.GONE);
        }

        roleCount = squareInfoResponse.getData().getSharon().getRole();
        switch (roleCount){
            case 1:
                public_btn();
                break;
            case 2:
                private_btn();
                break;
            case 3:
                semi_public_btn();
                break;
        }

        if (squareInfoResponse.getData().getSharon().getPrice() > 0) {
            free_btn.setSelected(false);
            free_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
            toll_btn.setSelected(true);
            toll_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
            coach_coin_layout.setVisibility(View.VISIBLE);
            coach_coin.setText("" + squareInfoResponse.getData().getSharon().getPrice() + "");
            coach_coin_tv.setText(squareInfoResponse.getData().getSharon().getCoinType() == 1 ? "教练币" : "云豆");
            type = squareInfoResponse.getData().getSharon().getCoinType();
        } else {
            free_btn();
        }

        // Stored so a new entry made from this prefill reuses the image when no other cover is
        // picked.
        path = squareInfoResponse.getData().getSharon().getImageUrl();
    }

    /**
     * An event with code 1 closes the screen; the subscription is registered in initView and
     * removed in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent baseEvent) {
        if (baseEvent != null && baseEvent.getCode() == 1) {
            finished();
        }
    }

    @Override
    public void SquareInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void SquarePayInfoSuccess(SquarePayInfoResponse squarePayInfoResponse) {
        // In edit mode the button reads as save; otherwise it shows the amount to pay with a unit
        // chosen by coin type 1 or other.
        if (isModify){
            release_btn.setText("保存");
        }else {
            if (squarePayInfoResponse.getData().getCoinType() == 1) {
                release_btn.setText("立即支付" + squarePayInfoResponse.getData().getMoney() + "教练币");
            } else {
                release_btn.setText("立即支付" + squarePayInfoResponse.getData().getMoney() + "云豆");
            }
        }
    }

    @Override
    public void SquarePayInfoFailed(String message) {
        ToastUtils.showToast(message);
    }
}
