/*
 * Drives a form that creates or edits an online space, either standalone or tied to a chat
 * customer, and sends it through presenters whose callbacks this activity implements. initView
 * starts three loads: the label list, an upload token and the two-level category tree. The label
 * callback then decides whether to fetch an existing space so it can be edited, or to pre-fill a
 * new release from the last released space. Buttons, pickers and the agreement toggle write shared
 * state (selected flags, type, labels, ids, path, selectedFilepath), which release_btn reads back
 * to build an online or a chat request. A newly picked cover is uploaded first, and the request
 * goes out from the upload callback. Success callbacks set an activity result and finish, and an
 * online release also asks for the calendar setting so it can add an event.
 */
package com.weldeto.app.android.activity.shalon;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.app.android.util.pictureSelector.GlideEngine;
import com.weldeto.app.android.util.pictureSelector.LubanCompress;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.login.ICFWebviewActivity;
import com.weldeto.app.android.activity.mine.CoachStudioActivity;
import com.weldeto.app.android.activity.set.ModifyPersonalDataActvity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.DailySettingPresenter;
import com.weldeto.app.android.rxjava.presenter.GetAllLabelsListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetQiniuTokenPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonReleaseLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseChatSharonPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseOnlineSharonPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonLabelsPresenter;
import com.weldeto.app.android.rxjava.request.GetSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.ReleaseChatSharonRequest;
import com.weldeto.app.android.rxjava.request.ReleaseOnlineSharonRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetClassifyListResponse;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonReleaseLabelsResponse;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineSharonResponse;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;
import com.weldeto.app.android.rxjava.view.GetAllLabelsView;
import com.weldeto.app.android.rxjava.view.GetDailySettingView;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.GetQiniuTokenView;
import com.weldeto.app.android.rxjava.view.GetSharonDetailsView;
import com.weldeto.app.android.rxjava.view.GetSharonReleaseLabelsView;
import com.weldeto.app.android.rxjava.view.ReleaseChatSharonView;
import com.weldeto.app.android.rxjava.view.ReleaseOnlineSharonView;
import com.weldeto.app.android.rxjava.view.SharonLabelsView;
import com.weldeto.app.android.utils.CameraUtils;
import com.weldeto.app.android.utils.DailyUtils;
import com.weldeto.app.android.utils.QiNiuYunUtils;
import com.weldeto.app.android.utils.SpanUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.XCRoundRectImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 发布/修改在线空间
 */
public class ReleaseOnlineShalonActivity extends BaseActivity implements GetAllLabelsView, ReleaseOnlineSharonView, GetQiniuTokenView, GetPersonalBasicInfoView, GetSharonDetailsView, SharonLabelsView, GetSharonReleaseLabelsView, TextWatcher, ReleaseChatSharonView, GetDailySettingView {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_release_online_shalon;
    }

    /**
     * Left empty; all setup for this screen is done in initView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, View contentView) {

    }

    /**
     * Request code 1 is used both by initView's read-calendar request and by fetchPermission. Only
     * the first entry of grantResults is checked, so after fetchPermission's two-permission
     * request the toast reflects the write-calendar result alone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                //判断授权结果
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("已授权");
                } else {
                    ToastUtils.showToast("未授权，日历功能无法正常使用");
                }
                break;
        }

    }

    /**
     * Returns false, so the base class shows no title bar; this layout has its own back view and
     * title text.
     */
    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Views bound by ButterKnife. Their selected state, not a separate model, records the access,
     * price, media type and agreement choices, and release_btn reads those flags back when it
     * builds the request.
     */
    @BindView(R.id.parent_layout)
    LinearLayout parent_layout;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.introduction_layout)
    ConstraintLayout introduction_layout;
    @BindView(R.id.cover_layout)
    LinearLayout cover_layout;
    @BindView(R.id.bottom_layout)
    CardView bottom_layout;
    @BindView(R.id.free_btn)
    RelativeLayout free_btn;
    @BindView(R.id.toll_btn)
    RelativeLayout toll_btn;
    @BindView(R.id.toll_tv)
    TextView toll_tv;
    @BindView(R.id.free_tv)
    TextView free_tv;
    /**
     * Price text sent as the request price. free_btn resets it to "0", and the toll dialog or the
     * loaded details fill it otherwise.
     */
    @BindView(R.id.coach_coin)
    TextView coach_coin;
    @BindView(R.id.coach_coin_layout)
    RelativeLayout coach_coin_layout;
    @BindView(R.id.coach_coin_tv)
    TextView coach_coin_tv;
    @BindView(R.id.public_btn)
    RelativeLayout public_btn;
    @BindView(R.id.semi_public_btn)
    RelativeLayout semi_public_btn;
    @BindView(R.id.private_btn)
    RelativeLayout private_btn;
    @BindView(R.id.public_tv)
    TextView public_tv;
    @BindView(R.id.semi_public_tv)
    TextView semi_public_tv;
    @BindView(R.id.private_tv)
    TextView private_tv;
    @BindView(R.id.icf_tv)
    TextView icf_tv;
    /**
     * Agreement toggle. getEditextStatus requires its isSelected flag, not isChecked, before it
     * enables the release button.
     */
    @BindView(R.id.select_btn)
    RadioButton select_btn;
    @BindView(R.id.cover_img)
    XCRoundRectImageView cover_img;
    @BindView(R.id.pic_icon)
    ImageView pic_icon;
    /**
     * Live time in year-month-day hour:minute form. GetDailySettingSuccess parses it with the same
     * pattern, so getTime and that parse must keep the same format.
     */
    @BindView(R.id.time_et)
    TextView time_et;
    @BindView(R.id.classify_et)
    TextView classify_et;
    @BindView(R.id.shalon_name)
    EditText shalon_name;
    @BindView(R.id.introduction_et)
    EditText introduction_et;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delete_pic_btn)
    ImageView delete_pic_btn;
    @BindView(R.id.release_btn)
    TextView release_btn;
    /**
     * Show-genre switch, sent as showGenre 1 when checked and 0 otherwise.
     */
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.video_btn)
    RelativeLayout video_btn;
    @BindView(R.id.voice_btn)
    RelativeLayout voice_btn;
    @BindView(R.id.video_tv)
    TextView video_tv;
    @BindView(R.id.voice_tv)
    TextView voice_tv;
    @BindView(R.id.online_live_tv)
    TextView online_live_tv;
    @BindView(R.id.online_interview)
    TextView online_interview;

    /**
     * Presenters are created and bound to this activity in initPersenter, which initView calls
     * before it makes any request.
     */
    GetAllLabelsListPresenter getAllLabelsListPresenter;
    TimePickerView pvTime;
    ReleaseOnlineSharonPresenter releaseOnlineSharonPresenter;
    GetQiniuTokenPresenter getQiniuTokenPresenter;
    GetSharonDetailsPresenter getSharonDetailsPresenter;
    SharonLabelsPresenter sharonLabelsPresenter;
    GetSharonReleaseLabelsPresenter getSharonReleaseLabelsPresenter;
    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;
    ReleaseChatSharonPresenter releaseChatSharonPresenter;
    DailySettingPresenter dailySettingPresenter;

    /**
     * Label list from SharonLabelsResponse; assigned in SharonLabelsSuccess.
     */
    List<SharonLabelsResponse.DataBean> data;
    /**
     * Parent categories for the first picker column; GetSharonReleaseLabelsSuccess replaces the
     * whole list.
     */
    private List<GetSharonReleaseLabelsResponse.DataBean> options1Items = new ArrayList<>();
    /**
     * Children lists, kept in the same order as options1Items: entry i holds the children of
     * parent i. The picker and its select callback index both lists with the same options1.
     */
    private List<List<GetSharonReleaseLabelsResponse.DataBean.ChildrenBean>> options2Items = new ArrayList<>();
    /**
     * Category chosen in the picker: a copy of the parent with at most one child, the selected
     * one. release_btn prefers that child's id, then the parent's id.
     */
    GetSharonReleaseLabelsResponse.DataBean labels = new GetSharonReleaseLabelsResponse.DataBean();
    /**
     * Upload token. It stays empty until GetQiniuTokenSuccess, and release_info passes whatever it
     * holds when the upload starts.
     */
    String qiniu_token = "";
    /**
     * Local path of a newly picked cover. A non-empty value makes release_info upload it before
     * sending anything.
     */
    String selectedFilepath = "";
    /**
     * URL returned by the last upload, or the image URL of the loaded space.
     */
    String qiniu_path = "";
    /**
     * Image URL of the loaded space, reused by release_info when no new file was picked.
     * delete_pic_btn empties it.
     */
    String path = "";
    /**
     * Records which control started a picture pick; set by cover_img, getPicFromAlbm and
     * getPicFromCamera.
     */
    String flag = "";
    /**
     * Search label ids sent with the request. GetSharonDetailsSuccess inserts at index 0, and
     * release_btn clears and refills the list only when labels carries a child or a non-empty id.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Currency type. 1 selects the first currency label and any other value the second; it is sent
     * as text, so 1 becomes "1".
     */
    int type = 1;
    /**
     * Output URI written by cropPhoto.
     */
    Uri imageUri;
    /**
     * Non-null once the category tree has arrived; classify_layout does nothing until then.
     */
    GetSharonReleaseLabelsResponse getSharonReleaseLabelsResponse;
    /**
     * Set only when editing. Its status gates changes to live time and media type: status 1 allows
     * them, and any other status blocks them with a toast.
     */
    GetSharonDetailsResponse getSharonDetailsResponse;
    /**
     * Last successful online request, kept so that GetDailySettingSuccess can read its name and
     * live time.
     */
    ReleaseOnlineSharonRequest releaseOnlineSharonRequest;

    @Override
    public void initView() {
        //申请日历权限
        int hasCalendarPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR);
        if (hasCalendarPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR,}, 1);
            fetchPermission(1);
        }
        // The time picker is built once here and reused by every timer_layout tap.
        initTimePicker();
        data = new ArrayList<>();
        // Presenters must exist before the three loads below. The label load is what later
        // triggers the details fetch, so details are applied only after the label list arrives.
        initPersenter();
        sharonLabelsPresenter.sharon_labels();
        // The upload token is requested with the stored user token, so SpManager must already hold
        // user info when this screen opens.
        getQiniuTokenPresenter.get_qiniu_token(SpManager.getInstence().getUserInfo().getToken());
        getSharonReleaseLabelsPresenter.get_sharon_release_labels();

        //线上空间
        if (getIntent().getStringExtra("chat") != null && "chat".equals(getIntent().getStringExtra("chat"))) {
            isChat = true;
            customerId = getIntent().getStringExtra("customerId");
            if (getIntent().getStringExtra("chat_type") != null && "sharon".equals(getIntent().getStringExtra("chat_type"))) {
                isChat_Sharon = true;
                toll_btn.setVisibility(View.VISIBLE);
            } else {
                isChat_Sharon = false;
                toll_btn.setVisibility(View.GONE);
            }
        } else {
            // A standalone release always offers the paid option.
            toll_btn.setVisibility(View.VISIBLE);
        }

        // Agreement sentence whose second part is a clickable span that opens the ethics-code web
        // page, drawn without an underline. The LinkMovementMethod set below is what lets the span
        // receive clicks.
        SpannableStringBuilder builder = SpanUtils.getBuilder("")
                .append(this, "我自愿遵守").setForegroundColor(Color.parseColor("#ff181616"))
                .append(this, "《ICF专业教练道德准则》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(ICFWebviewActivity.class, new Intent());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }).create(this);
        icf_tv.setMovementMethod(LinkMovementMethod.getInstance());
        icf_tv.setText(builder);

        // Each of these three fields re-runs getEditextStatus on every change, including setText
        // calls made while loaded details are applied.
        shalon_name.addTextChangedListener(this);
        classify_et.addTextChangedListener(this);
        time_et.addTextChangedListener(this);

        // By the time onClick runs the switch has already toggled. When the user has no genres,
        // the code shows the bind dialog and flips the switch back, so its state does not change.
        switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpManager.getInstence().getUserInfoDetails().getAttach().getGenreList().size() == 0) {
                    DialogUI.getInstance().BindGenreDialog(ReleaseOnlineShalonActivity.this, new DialogUI.CheckSecretListener() {
                        @Override
                        public void onPositiveListener(Dialog dialog) {

                        }

                        @Override
                        public void onNagtiveListener(Dialog dialog, String status) {
                            // The dialog's negative button opens personal-data editing and closes
                            // the dialog.
                            startActivity(ModifyPersonalDataActvity.class, new Intent());
                            dialog.cancel();
                        }
                    }).show();
                    switch1.setChecked(!switch1.isChecked());
                }

            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Height 0 means the soft keyboard is hidden: the bottom bar comes back and the
                // introduction block's translation is reset. Any other height hides the bottom
                // bar.
                if (height == 0) {
                    bottom_layout.setVisibility(View.VISIBLE);
                    introduction_layout.setTranslationY(0);
                } else {
                    bottom_layout.setVisibility(View.GONE);
                    if (height==0){
                        introduction_layout.setTranslationY(-50);
                    }
                }
            }
        });
    }

    /**
     * Returns true when write-calendar is already granted. Otherwise it requests write and read
     * together under requestCode and returns false at once, whatever the user later chooses. A
     * RuntimeException from the check is printed and reported as false, with no request made.
     */
    public boolean fetchPermission(int requestCode) {
        int checkSelfPermission;
        try {
            checkSelfPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, requestCode);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes personal basic info on every resume; the success callback caches the result
        // through SpManager.
        getPersonalBasicInfoPresenter.get_personal_basic_info();
    }

    /**
     * A RadioButton checks itself on a tap but never unchecks, so isSelected is what records the
     * toggle. Tapping a selected button clears both flags; tapping an unselected one marks it
     * selected while the tap itself checks it.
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
     * The three access buttons are mutually exclusive: each one selects itself, deselects the
     * other two and recolors all three labels. Public and semi-public show the introduction and
     * cover blocks.
     */
    @OnClick(R.id.public_btn)
    public void public_btn() {
        private_btn.setSelected(false);
        private_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        public_btn.setSelected(true);
        public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        semi_public_btn.setSelected(false);
        semi_public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));

        introduction_layout.setVisibility(View.VISIBLE);
        cover_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Semi-public maps to access "2" in release_btn.
     */
    @OnClick(R.id.semi_public_btn)
    public void semi_public_btn() {
        private_btn.setSelected(false);
        private_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        public_btn.setSelected(false);
        public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        semi_public_btn.setSelected(true);
        semi_public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));

        introduction_layout.setVisibility(View.VISIBLE);
        cover_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Private hides the introduction and cover blocks. Their contents are kept and still sent by
     * release_btn.
     */
    @OnClick(R.id.private_btn)
    public void private_btn() {
        private_btn.setSelected(true);
        private_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        public_btn.setSelected(false);
        public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        semi_public_btn.setSelected(false);
        semi_public_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));

        introduction_layout.setVisibility(View.GONE);
        cover_layout.setVisibility(View.GONE);
    }

    /**
     * Sets the price to "0" and hides the price row. type is left as it was, so the request still
     * carries the last currency type.
     */
    @OnClick(R.id.free_btn)
    public void free_btn() {
        free_btn.setSelected(true);
        free_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        toll_btn.setSelected(false);
        toll_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        coach_coin.setText("0");
        coach_coin_layout.setVisibility(View.GONE);
    }

    @OnClick(R.id.toll_btn)
    public void toll_btn() {
        // The dialog receives the current type and price to pre-fill. Its positive callback
        // changes nothing. Only the negative callback, which carries the entered text and the
        // chosen currency type, selects the toll button and stores type.
        DialogUI.getInstance().CoachCoinDialog(this, new DialogUI.CoachCoinListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {

            }

            @Override
            public void onNagtiveListener(String editText, int type) {
                ReleaseOnlineShalonActivity.this.type = type;
                free_btn.setSelected(false);
                free_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
                toll_btn.setSelected(true);
                toll_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));

                coach_coin_layout.setVisibility(View.VISIBLE);
                // A trailing dot is dropped, so "12." becomes "12"; any other text is kept as
                // typed.
                if (".".equals(editText.substring(editText.length() - 1))) {
                    coach_coin.setText(editText.substring(0, editText.length() - 1));
                } else {
                    coach_coin.setText(editText);
                }

                // The unit label follows type: 1 gives the first label and anything else the
                // second.
                coach_coin_tv.setText(ReleaseOnlineShalonActivity.this.type == 1 ? "教练币" : "云豆");
            }
        }, type, coach_coin.getText().toString()).show();
    }

    /**
     * Creates each presenter and registers this activity as its view. It must run before any
     * presenter call, which initView ensures.
     */
    public void initPersenter() {
        getAllLabelsListPresenter = new GetAllLabelsListPresenter();
        getAllLabelsListPresenter.setGetAllLabelsView(this);
        releaseOnlineSharonPresenter = new ReleaseOnlineSharonPresenter();
        releaseOnlineSharonPresenter.setReleaseOnlineSharonView(this);
        getQiniuTokenPresenter = new GetQiniuTokenPresenter();
        getQiniuTokenPresenter.setGetQiniuTokenView(this);
        getSharonDetailsPresenter = new GetSharonDetailsPresenter();
        getSharonDetailsPresenter.setGetSharonDetailsView(this);
        sharonLabelsPresenter = new SharonLabelsPresenter();
        sharonLabelsPresenter.setSharonLabelsView(this);
        getSharonReleaseLabelsPresenter = new GetSharonReleaseLabelsPresenter();
        getSharonReleaseLabelsPresenter.setGetSharonReleaseLabelsView(this);
        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);
        releaseChatSharonPresenter = new ReleaseChatSharonPresenter();
        releaseChatSharonPresenter.setReleaseChatSharonView(this);
        dailySettingPresenter = new DailySettingPresenter();
        dailySettingPresenter.setGetDailySettingView(this);
    }

    @OnClick(R.id.timer_layout)
    public void timer_layout() {
        // When editing, the live time can be changed only while status is 1. For a new release
        // getSharonDetailsResponse is null, so the picker always opens.
        if (getSharonDetailsResponse != null) {
            if (getSharonDetailsResponse.getData().getStatus() != 1) {
                ToastUtils.showToast("直播时间只能在未开始直播之前修改!");
                return;
            }
        }
        pvTime.show();
    }

    @OnClick(R.id.classify_layout)
    public void classify_layout() {
        // The category tree must have arrived; taps made earlier are ignored.
        if (getSharonReleaseLabelsResponse == null)
            return;

        showPickerView();
    }


    /**
     * Two-level picker over options1Items and options2Items. Example: parent index 1 with children
     * [x, y] and options2 equal to 1 gives labels holding that parent with the single child y, and
     * the text "parent/y". A parent without children gives only its name.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getName() : "";
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getName() : "";

                // A new DataBean is built here instead of keeping the list entry, so labels holds
                // just the chosen child and not the parent's whole children list.
                GetSharonReleaseLabelsResponse.DataBean dataBean = new GetSharonReleaseLabelsResponse.DataBean();
                dataBean.setId(options1Items.get(options1).getId());
                dataBean.setName(options1Items.get(options1).getName());

                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    List<GetSharonReleaseLabelsResponse.DataBean.ChildrenBean> childrenBeans = new ArrayList<>();
                    GetSharonReleaseLabelsResponse.DataBean.ChildrenBean childrenBean1 = new GetSharonReleaseLabelsResponse.DataBean.ChildrenBean();
                    childrenBean1.setId(options2Items.get(options1).get(options2).getId());
                    childrenBean1.setName(options2Items.get(options1).get(options2).getName());
                    childrenBeans.add(childrenBean1);
                    dataBean.setChildren(childrenBeans);
                }
                // release_btn reads the new labels when it fills ids. The text set below also
                // re-runs getEditextStatus through the watcher.
                labels = dataBean;

                String tx = opt2tx.isEmpty()
                        ? opt1tx : opt1tx + "/" + opt2tx;
                classify_et.setText(tx);
            }
        })
                .setTitleText("选择分类")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void initTimePicker() {

        // Builds a dialog-style picker with year-to-minute columns (seconds off) that starts at
        // the current time.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only future times are accepted. A time at or before now shows a toast and leaves
                // time_et unchanged.
                if (date.getTime() <= System.currentTimeMillis()) {
                    ToastUtils.showToast("直播时间需要大于当前时间");
                } else {
                    time_et.setText(getTime(date));

                }

                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})//年-月-日-时-分
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setTitleText("请选择发布的日期")
                .setDate(Calendar.getInstance())
                .build();


        // In dialog mode the picker container is stretched to full width at the bottom. The dialog
        // window gets the slide animation, bottom gravity and a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    @OnClick(R.id.cover_img)
    public void cover_img() {
        // The flag is set before the permission request, so it is already in place whether or not
        // the gallery opens.
        flag = "cover_img";
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for camera and both storage permissions together. RxPermissions' request emits one
        // Boolean that is true only when all are granted, and only then does the gallery open.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(new Observer<Boolean>() {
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
     * Opens the gallery for exactly one image, without GIFs and with the Luban compress engine.
     * The result comes back under request code 188 to onActivityResult.
     */
    public void getPicFromSys() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .isWithSelectVideoImage(true)
                //最大选择图片数量
                .setMaxSelectNum(1)
                //最小选择数量
                .setMinSelectNum(1)
                .setImageSpanCount(4)// 每行显示个数
                .isEmptyResultReturn(false)
                .setSelectionMode(SelectModeConfig.SINGLE)

                .isDirectReturnSingle(true)
                //动画
                .isSelectZoomAnim(true)

                //压缩
                .setCompressEngine(LubanCompress.Companion.createCompress())
                //是否显示gif动图
                .isGif(false)

                .isOpenClickSound(true)

                .forResult(188);
    }

    /**
     * System image picker under request code 2; flag records which control asked.
     */
    public void getPicFromAlbm(String flag) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        this.flag = flag;
        startActivityForResult(photoPickerIntent, 2);
    }

    /**
     * Camera output URI, set by getPicFromCamera.
     */
    Uri uri;

    /**
     * The target is built under external storage when it is mounted, else under the app's external
     * cache. The timestamp plus ".jpg" becomes a directory, the file inside it is test.jpg, and
     * missing parents are created first.
     */
    public void getPicFromCamera(String flag) {
        this.flag = flag;
        //在路径下新建一张照片
        String state = Environment.getExternalStorageState();
        String path;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String timeFormat = format.format(new Date(time));
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getPath();
        } else {
            path = this.getExternalCacheDir().getPath();
        }
        path = path + File.separator + timeFormat + ".jpg";
        File file = new File(path, "test.jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // From API 24 the file is exposed through the FileProvider authority, and below that as a
        // plain file URI. The camera result returns under request code 1.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.weldeto.app.android.util.MyProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        this.startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the gallery (188) changes state. The compressed path is used when
        // compression ran, else the real path, and with the one-item limit the loop runs once.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    String path = "";
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia l : selectList) {
                            if (l.isCompressed()) {
                                path = l.getCompressPath();
                            } else {
                                path = l.getRealPath();
                            }
                            cover_img.setImageURI(Uri.parse(path));
                            // Storing the path in selectedFilepath is what makes release_info
                            // upload it. The placeholder icon then gives way to the delete button.
                            selectedFilepath = path;
                            pic_icon.setVisibility(View.GONE);
                            delete_pic_btn.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Crop request at 16:9 with an output of 1080 by 607 (1080 × 9 / 16 = 607.5, dropped to 607).
     * The result is written to a fresh URI from CameraUtils and returns under request code 3. The
     * read and write grants let the cropping app use both URIs.
     */
    private void cropPhoto(Uri uri) {
        imageUri = CameraUtils.createImagePathUri(this);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 9);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputX", 1080);
        intent.putExtra("outputY", 607);
        intent.putExtra("return_btn-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 3);

    }

    /**
     * Below API 19 it uses GET_CONTENT; from 19 on it uses OPEN_DOCUMENT limited to openable
     * items. Audio returns under request code 101 and images under 100.
     */
    private void chooseFile(boolean isAudio) {

        //判断操作系统版本
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT < 19) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        if (isAudio) {
            intent.setType("audio/*"); //选择音频
            startActivityForResult(Intent.createChooser(intent, "请选择音频文件"), 101);
        } else {
            intent.setType("image/*"); //选择图片
            startActivityForResult(Intent.createChooser(intent, "请选择头像"), 100);
        }

    }

    @OnClick(R.id.release_btn)
    public void release_btn() {
        // Checks name, category and time in that order and stops at the first empty one with a
        // toast. The agreement toggle is not rechecked here.
        if (shalon_name.getText().toString().isEmpty()) {
            ToastUtils.showToast("请输入空间名称");
            return;
        }
        if (classify_et.getText().toString().isEmpty()) {
            ToastUtils.showToast("请选择分类");
            return;
        }
        if (time_et.getText().toString().isEmpty()) {
            ToastUtils.showToast("请选择直播时间");
            return;
        }
        // isChat chooses the request type. The online request carries mediaType; the chat request
        // carries id and publicBenefit and is wrapped together with customerId.
        if (!isChat) {
            ReleaseOnlineSharonRequest releaseOnlineSharonRequest = new ReleaseOnlineSharonRequest();
            releaseOnlineSharonRequest.setName(shalon_name.getText().toString());
            // Access becomes "1" for public, "3" for private and "2" for semi-public. When no
            // access button is selected, for example a new release launched without a known flag,
            // it stays empty.
            String access = "";
            if (public_btn.isSelected()) {
                access = "1";
            }
            if (private_btn.isSelected()) {
                access = "3";
            }
            if (semi_public_btn.isSelected()) {
                access = "2";
            }
            releaseOnlineSharonRequest.setPrice(coach_coin.getText().toString());
            releaseOnlineSharonRequest.setCoinType("" + type);
            releaseOnlineSharonRequest.setAccess(access);
            // Media type is 1 when video is selected, otherwise 2.
            int mediaType = 2;
            if (video_btn.isSelected()) {
                mediaType = 1;
            }
            releaseOnlineSharonRequest.setMediaType(mediaType);
            releaseOnlineSharonRequest.setIntroduction(introduction_et.getText().toString());
            releaseOnlineSharonRequest.setLiveTime(time_et.getText().toString());

            releaseOnlineSharonRequest.setShowGenre(switch1.isChecked() ? 1 : 0);

            // A picked child id wins over the parent id, and either branch leaves ids with one
            // entry. When labels carries neither, ids keeps whatever GetSharonDetailsSuccess
            // added.
            if (labels.getChildren() != null && labels.getChildren().size() > 0) {
                ids.clear();
                ids.add(0, labels.getChildren().get(0).getId());
            } else if (labels.getId() != null && !labels.getId().isEmpty()) {
                ids.clear();
                ids.add(0, labels.getId());
            }
            releaseOnlineSharonRequest.setSearchLabelIds(ids);

            release_info(releaseOnlineSharonRequest);
        } else {
            ReleaseChatSharonRequest releaseChatSharonRequest = new ReleaseChatSharonRequest();
            ReleaseChatSharonRequest.Info info = new ReleaseChatSharonRequest.Info();
            info.setName(shalon_name.getText().toString());
            // The chat id comes from the sharon_id extra; getStringExtra gives null when that
            // extra is missing.
            info.setId(getIntent().getStringExtra("sharon_id"));
            String access = "";
            if (public_btn.isSelected()) {
                access = "1";
            }
            if (private_btn.isSelected()) {
                access = "3";
            }
            if (semi_public_btn.isSelected()) {
                access = "2";
            }
            info.setPrice(coach_coin.getText().toString());
            info.setCoinType("" + type);
            info.setAccess(access);
            info.setIntroduction(introduction_et.getText().toString());
            info.setLiveTime(time_et.getText().toString());

            info.setShowGenre(switch1.isChecked() ? 1 : 0);

            if (labels.getChildren() != null && labels.getChildren().size() > 0) {
                ids.clear();
                ids.add(0, labels.getChildren().get(0).getId());
            } else if (labels.getId() != null && !labels.getId().isEmpty()) {
                ids.clear();
                ids.add(0, labels.getId());
            }
            info.setSearchLabelIds(ids);

            // A chat type other than "sharon" marks the space as public benefit.
            info.setPublicBenefit(!isChat_Sharon);

            releaseChatSharonRequest.setInfo(info);
            releaseChatSharonRequest.setCustomerId(customerId);

            release_info(releaseChatSharonRequest);

        }

    }

    /**
     * isChat and isChat_Sharon are set once in initView from the chat extras, and customerId comes
     * from the same intent.
     */
    Boolean isChat = false;
    Boolean isChat_Sharon = false;
    String customerId = "";

    /**
     * If a new cover file was picked, it is uploaded first, and the request is sent only from the
     * upload success callback. A failed upload sends nothing. Otherwise the request reuses path,
     * the image URL of the loaded space (a modify, or a new release pre-filled from the previous
     * one); a new release with no cover is sent without an image URL.
     */
    public void release_info(ReleaseOnlineSharonRequest releaseOnlineSharonRequest) {
        if (!"".equals(selectedFilepath)) {
            QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
            qiNiuYunUtils.upload(this, selectedFilepath, qiniu_token, new QiNiuYunUtils.qiniu_callback() {

                @Override
                public void success(String path) {
                    qiniu_path = path;
                    Log.e("shangchuan", "success: " + qiniu_path);
                    releaseOnlineSharonRequest.setImageUrl(qiniu_path);
                    // An edit also copies sharon_id into the request and passes it to the
                    // presenter as a separate argument.
                    if ("modify".equals(getIntent().getStringExtra("type"))) {
                        releaseOnlineSharonRequest.setId(getIntent().getStringExtra("sharon_id"));
                        releaseOnlineSharonPresenter.modify_online_sharon(releaseOnlineSharonRequest, getIntent().getStringExtra("sharon_id"));
                    } else {
                        releaseOnlineSharonPresenter.release_online_sharon(releaseOnlineSharonRequest);
                    }

                }

                @Override
                public void failed(String message) {
                    ToastUtils.showToast("上传图片失败");
                }
            });


        } else {
            if ("modify".equals(getIntent().getStringExtra("type"))) {
                releaseOnlineSharonRequest.setId(getIntent().getStringExtra("sharon_id"));
                releaseOnlineSharonRequest.setImageUrl(path);
                releaseOnlineSharonPresenter.modify_online_sharon(releaseOnlineSharonRequest, getIntent().getStringExtra("sharon_id"));
            } else {
                if (!"".equals(path)) {
                    releaseOnlineSharonRequest.setImageUrl(path);
                }
                releaseOnlineSharonPresenter.release_online_sharon(releaseOnlineSharonRequest);
            }

        }

    }

    /**
     * Same flow for a chat space. With no new file the image URL is path: the loaded space's
     * cover, or "" when there is none.
     */
    public void release_info(ReleaseChatSharonRequest releaseChatSharonRequest) {
        if (!"".equals(selectedFilepath)) {
            QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
            qiNiuYunUtils.upload(this, selectedFilepath, qiniu_token, new QiNiuYunUtils.qiniu_callback() {

                @Override
                public void success(String path) {
                    qiniu_path = path;
                    Log.e("shangchuan", "success: " + qiniu_path);
                    releaseChatSharonRequest.getInfo().setImageUrl(qiniu_path);
                    // Edit and release differ only in the presenter method called; the id was
                    // already set on info in release_btn.
                    if ("modify".equals(getIntent().getStringExtra("type"))) {
                        releaseChatSharonPresenter.modify_chat_sharon(releaseChatSharonRequest);
                    } else {
                        releaseChatSharonPresenter.release_chat_sharon(releaseChatSharonRequest);
                    }

                }

                @Override
                public void failed(String message) {
                    ToastUtils.showToast("上传图片失败");
                }
            });


        } else {
            if ("".equals(selectedFilepath)) {
                releaseChatSharonRequest.getInfo().setImageUrl(path);
                if ("modify".equals(getIntent().getStringExtra("type"))) {
                    releaseChatSharonPresenter.modify_chat_sharon(releaseChatSharonRequest);
                } else {
                    releaseChatSharonPresenter.release_chat_sharon(releaseChatSharonRequest);
                }
            } else {
                releaseChatSharonRequest.getInfo().setImageUrl(qiniu_path);
                if ("modify".equals(getIntent().getStringExtra("type"))) {
                    releaseChatSharonPresenter.modify_chat_sharon(releaseChatSharonRequest);
                } else {
                    releaseChatSharonPresenter.release_chat_sharon(releaseChatSharonRequest);
                }
            }

        }
    }

    @OnClick(R.id.delete_pic_btn)
    public void delete_pic_btn() {
        // Resets both selectedFilepath and path, so an edit is sent with an empty image URL and a
        // new online release is sent without one.
        Glide.with(getApplicationContext()).load("").into(cover_img);
        pic_icon.setVisibility(View.VISIBLE);
        delete_pic_btn.setVisibility(View.GONE);
        selectedFilepath = "";
        path = "";
    }

    /**
     * Formats in the default locale as year-month-day hour:minute, the pattern
     * GetDailySettingSuccess parses back.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @OnClick(R.id.online_live_tv)
    public void online_live_tv() {
        // Preset names: tapping a suggestion copies its text into the name field, which also
        // re-runs getEditextStatus through the watcher.
        shalon_name.setText(online_live_tv.getText().toString());
    }

    @OnClick(R.id.online_interview)
    public void online_interview() {
        shalon_name.setText(online_interview.getText().toString());
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void GetAllLabelsSuccess(GetClassifyListResponse getCoachAllLabelsResponse) {

    }

    @Override
    public void GetAllLabelsFailed(String error) {
        // Category-list results are not used on this screen; only a failure is reported.
        ToastUtils.showToast(this, error);
    }

    @Override
    public void ReleaseOnlineSharonSuccess(ReleaseOnlineSharonResponse checkCellphoneResponse,ReleaseOnlineSharonRequest releaseOnlineSharonRequest) {
        // Stores the request for the calendar step, saves the new id and returns result code 2
        // with shalon_id. The calendar setting is requested last, after finished(), and its
        // callback reads the request stored here.
        this.releaseOnlineSharonRequest = releaseOnlineSharonRequest;
        SpManager.getInstence().setUserReleaseSharon(checkCellphoneResponse.getData());
        Intent intent = new Intent();
        intent.putExtra("shalon_id", checkCellphoneResponse.getData());
        setResult(2, intent);
        ToastUtils.showToast("发布成功");
        // Each test passes only when the extra is present and non-empty. With a chat or
        // coach_studio extra the screen just finishes; otherwise the studio screen opens first.
        if (!"".equals(getIntent().getStringExtra("chat")) && getIntent().getStringExtra("chat") != null) {
            finished();
        } else if (!"".equals(getIntent().getStringExtra("coach_studio")) && getIntent().getStringExtra("coach_studio") != null) {
            finished();
        } else {
            startActivity(CoachStudioActivity.class, new Intent());
            finished();
        }
        dailySettingPresenter.get_daily_setting();
    }

    @Override
    public void ReleaseOnlineSharonFailed(String error) {
        // Clearing the category disables the release button through the watcher and
        // getEditextStatus, so a category must be picked again before retrying.
        classify_et.setText("");
        getEditextStatus();
        ToastUtils.showToast(error);
    }

    @Override
    public void ModifyOnlineSharonSuccess(BaseResponse baseResponse, String sharon_id) {
        // Result code 3 with the edited id lets the caller tell an edit apart from a release,
        // which uses code 2.
        Intent intent = new Intent();
        intent.putExtra("sharon_id", sharon_id);
        setResult(3, intent);
        ToastUtils.showToast("修改成功");
        finished();
    }

    @Override
    public void ModifyOnlineSharonFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void GetQiniuTokenSuccess(GetQiniuTokenResponse getQiniuTokenResponse) {
        // Later uploads in release_info use this token.
        qiniu_token = getQiniuTokenResponse.data;
    }

    @Override
    public void GetQiniuTokenFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int sharon_type, boolean isModify) {
        // isModify true means an edit: the title and button text change, the agreement is turned
        // on, and the response is kept for status checks. With false the form is pre-filled from
        // the last released space, without its live time.
        if (isModify) {
            title.setText("编辑我的在线空间");
            release_btn.setText("保存");
            select_btn.setSelected(true);
            select_btn.setChecked(true);
            this.getSharonDetailsResponse = getSharonDetailsResponse;
        }
        shalon_name.setText("" + getSharonDetailsResponse.getData().getName());
        // Access 1, 2 and 3 call the public, semi-public and private handlers; any other value
        // leaves the buttons as they are.
        switch (getSharonDetailsResponse.getData().getAccess()) {
            case 1:
                public_btn();
                break;
            case 2:
                semi_public_btn();
                break;
            case 3:
                private_btn();
                break;
        }
        // A new release in a non-sharon chat is forced free, and the loaded price is ignored.
        if (isChat && !isChat_Sharon && !isModify) {
            free_btn();
        } else {
            if (isModify) {
                // An edited public-benefit space loses the paid option.
                if (getSharonDetailsResponse.getData().isIsPublicBenefit()) {
                    toll_btn.setVisibility(View.GONE);
                    free_btn();
                } else {
                    toll_btn.setVisibility(View.VISIBLE);
                }
            }

            // A positive price selects the paid option and shows the double as text, so 30 becomes
            // "30.0". type takes the loaded coin type.
            if (getSharonDetailsResponse.getData().getPrice() > 0.0) {
                free_btn.setSelected(false);
                free_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
                toll_btn.setSelected(true);
                toll_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
                coach_coin_layout.setVisibility(View.VISIBLE);
                coach_coin.setText("" + getSharonDetailsResponse.getData().getPrice());
                coach_coin_tv.setText(getSharonDetailsResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");
                type = getSharonDetailsResponse.getData().getCoinType();
            } else {
                free_btn();
            }
        }
        switch1.setChecked(getSharonDetailsResponse.getData().getShowGenre() == 1 ? true : false);
        // Only the first search label is used: "parent/child" with the child's id when it has
        // children, else the parent's name and id. The id is inserted at index 0 without clearing
        // ids.
        if (getSharonDetailsResponse.getData().getSearchLabels() != null) {
            if (getSharonDetailsResponse.getData().getSearchLabels().size() > 0) {
                if (getSharonDetailsResponse.getData().getSearchLabels().get(0).getChildren() != null && getSharonDetailsResponse.getData().getSearchLabels().get(0).getChildren().size() > 0) {
                    classify_et.setText(getSharonDetailsResponse.getData().getSearchLabels().get(0).getName() + "/" + getSharonDetailsResponse.getData().getSearchLabels().get(0).getChildren().get(0).getName());
                    ids.add(0, getSharonDetailsResponse.getData().getSearchLabels().get(0).getChildren().get(0).getId());
                } else {
                    classify_et.setText(getSharonDetailsResponse.getData().getSearchLabels().get(0).getName());
                    ids.add(0, getSharonDetailsResponse.getData().getSearchLabels().get(0).getId());
                }
            }
        }
        if (isModify) {
            time_et.setText("" + getSharonDetailsResponse.getData().getLiveTime());
        }
        introduction_et.setText("" + getSharonDetailsResponse.getData().getIntroduction());
        if ("".equals(getSharonDetailsResponse.getData().getImageUrl())) {
            Glide.with(getApplicationContext()).load(getSharonDetailsResponse.getData().getImageUrl());
            pic_icon.setVisibility(View.GONE);
            delete_pic_btn.setVisibility(View.VISIBLE);
        }

        // The cover shows the loaded URL, with a default drawable on error.
        Glide.with(getApplicationContext()).load(getSharonDetailsResponse.getData().getImageUrl()).error(R.drawable.item_sharon_default).into(cover_img);

        // qiniu_path and path both take the loaded URL. path is what release_info reuses when no
        // new cover is picked.
        qiniu_path = getSharonDetailsResponse.getData().getImageUrl();
        //修改或者创建空间使用这个判断有没有图片
        if (!"".equals(getSharonDetailsResponse.getData().getImageUrl())) {
            delete_pic_btn.setVisibility(View.VISIBLE);
            pic_icon.setVisibility(View.GONE);
        }
        path = getSharonDetailsResponse.getData().getImageUrl();
        // Media type 1 selects video and anything else voice. The buttons are set directly, so the
        // status guard in video_tv and voice_btn does not apply.
        if (getSharonDetailsResponse.getData().getMediaType() == 1) {
            video_btn.setSelected(true);
            video_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
            voice_btn.setSelected(false);
            voice_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        } else {
            video_btn.setSelected(false);
            video_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
            voice_btn.setSelected(true);
            voice_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        }
    }

    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int sharon_type) {

    }

    @Override
    public void GetSharonDetailsFailed(String error) {

    }

    @Override
    public void SharonLabelsSuccess(SharonLabelsResponse baseResponse) {
        // The arrival of the label list triggers the details step. When editing, it fetches the
        // sharon_id extra's details with isModify true.
        data = baseResponse.getData();
        if ("modify".equals(getIntent().getStringExtra("type"))) {
            Log.e("modify", "initView: " + getIntent().getStringExtra("type"));
            GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
            getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
            getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, 0, true);
        } else {
            // New release: the launch flag 10001 selects private and 10002 public, and any other
            // value leaves no access selected. The form then defaults to free and video.
            switch (getIntent().getIntExtra("release_online_shalon_flag", 0)) {
                case 10001:
                    private_btn();
                    break;
                case 10002:
                    public_btn();
                    break;
            }
            free_btn();
            video_tv();
            // When a last released space id is stored, it is fetched with isModify false so its
            // fields pre-fill the new release.
            if (SpManager.getInstence().getUserInfoSharonDetails() != null && !SpManager.getInstence().getUserInfoSharonDetails().isEmpty()) {
                GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
                getSharonDetailsRequest.setSharonId(SpManager.getInstence().getUserInfoSharonDetails());
                getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, 0, false);
            }
        }
    }

    @OnClick(R.id.video_tv)
    public void video_tv() {
        // Also called directly from SharonLabelsSuccess for a new release, where
        // getSharonDetailsResponse is null and the guard does not apply. When editing, the media
        // type can change only while status is 1.
        if (getSharonDetailsResponse != null) {
            if (getSharonDetailsResponse.getData().getStatus() != 1) {
                ToastUtils.showToast("直播类型只能在未开始直播之前修改!");
                return;
            }
        }
        video_btn.setSelected(true);
        video_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        voice_btn.setSelected(false);
        voice_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
    }

    @OnClick(R.id.voice_btn)
    public void voice_btn() {
        // Same status guard as video_tv; selects voice, which release_btn sends as media type 2.
        if (getSharonDetailsResponse != null) {
            if (getSharonDetailsResponse.getData().getStatus() != 1) {
                ToastUtils.showToast("直播类型只能在未开始直播之前修改!");
                return;
            }
        }
        video_btn.setSelected(false);
        video_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        voice_btn.setSelected(true);
        voice_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
    }

    @Override
    public void SharonLabelsFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void GetSharonReleaseLabelsSuccess(GetSharonReleaseLabelsResponse getSharonReleaseLabelsResponse) {
        // Builds options2Items from each parent's children in the same order, so index i matches
        // options1Items. A later delivery replaces both lists.
        this.getSharonReleaseLabelsResponse = getSharonReleaseLabelsResponse;
        options1Items = getSharonReleaseLabelsResponse.getData();
        options2Items = new ArrayList<>();
        for (GetSharonReleaseLabelsResponse.DataBean dataBean : options1Items) {
            options2Items.add(dataBean.getChildren());
        }
    }

    /**
     * Enables and selects the release button only when the agreement is selected and name,
     * category and time are all non-empty; any missing one disables it.
     */
    private void getEditextStatus() {
        if (select_btn.isSelected() && !shalon_name.getText().toString().isEmpty() && !classify_et.getText().toString().isEmpty() && !time_et.getText().toString().isEmpty()) {
            release_btn.setSelected(true);
            release_btn.setEnabled(true);
        } else {
            release_btn.setSelected(false);
            release_btn.setEnabled(false);
        }
    }

    @Override
    public void GetSharonReleaseLabelsFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change in the name, category and time fields.
        getEditextStatus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
        // Caches the refreshed profile in SpManager for other screens to read.
        SpManager.getInstence().setPersonalBasicInfo(getPersonalBasicInfoResponse);
    }

    @Override
    public void GetPersonalBasicInfoFailed(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void ReleaseChatSharonSuccess(ReleaseChatSharonResponse releaseChatSharonResponse) {
        // Saves the new id and returns result code 2 with the whole response as JSON.
        SpManager.getInstence().setUserReleaseSharon(releaseChatSharonResponse.getData().getSharon().getInfo().getId());
        Intent intent = new Intent();
        intent.putExtra("releaseChatSharonResponse", JsonUtil.entityToJson(releaseChatSharonResponse));
        setResult(2, intent);
        if (!"".equals(getIntent().getStringExtra("chat")) && getIntent().getStringExtra("chat") != null) {
            // From chat with stutas "client" the studio screen opens before finishing. Any other
            // chat launch, or a coach_studio launch, just finishes. With neither extra the studio
            // screen opens first.
            if ("client".equals(getIntent().getStringExtra("stutas"))) {
                Intent intent1 = new Intent(this, CoachStudioActivity.class);
                startActivity(intent1);

                finished();
            } else {
                finished();
            }
        } else if (!"".equals(getIntent().getStringExtra("coach_studio")) && getIntent().getStringExtra("coach_studio") != null) {
            finished();
        } else {
            Intent intent1 = new Intent(this, CoachStudioActivity.class);
            startActivity(intent1);

            finished();
        }
    }

    @Override
    public void ReleaseChatSharonFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void ModifyChatSharonSuccess(ReleaseChatSharonResponse releaseChatSharonResponse) {
        // Same steps as a chat release, but with result code 3 and a toast. A chat or coach_studio
        // launch finishes directly; otherwise the studio screen opens first.
        SpManager.getInstence().setUserReleaseSharon(releaseChatSharonResponse.getData().getSharon().getInfo().getId());
        Intent intent = new Intent();
        intent.putExtra("releaseChatSharonResponse", JsonUtil.entityToJson(releaseChatSharonResponse));
        setResult(3, intent);
        ToastUtils.showToast("修改成功");
        if (!"".equals(getIntent().getStringExtra("chat")) && getIntent().getStringExtra("chat") != null) {
            finished();
        } else if (!"".equals(getIntent().getStringExtra("coach_studio")) && getIntent().getStringExtra("coach_studio") != null) {
            finished();
        } else {
            startActivity(CoachStudioActivity.class, new Intent());
            finished();
        }
    }

    @Override
    public void ModifyChatSharonFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetDailySettingSuccess(GetDailySettingResponse getDailySettingResponse) {
        // Adds a calendar event only when the setting allows it. Start and end are both the parsed
        // live time, so the event has zero length. Any parse or insert exception is logged and
        // swallowed.
        if (getDailySettingResponse.getData().isIsCanSaveCalendar() == true) {
            try {
                DailyUtils.insertCalendarEvent(this, releaseOnlineSharonRequest.getName(), "在线空间",
                        DateUtil.getDateByMyDateStr(releaseOnlineSharonRequest.getLiveTime() ,"yyyy-MM-dd HH:mm").getTime(),DateUtil.getDateByMyDateStr(releaseOnlineSharonRequest.getLiveTime() ,"yyyy-MM-dd HH:mm").getTime());
            } catch (Exception e){
                Log.e("tag",e.toString());
            }
        }
    }

    @Override
    public void GetDailySettingFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Saving the calendar setting is not used on this screen.
     */
    @Override
    public void SetDailySettingSuccess(BaseResponse baseResponse, Boolean isCanSaveCalendar) {

    }

    @Override
    public void SetDailySettingFailed(String message) {

    }
}
