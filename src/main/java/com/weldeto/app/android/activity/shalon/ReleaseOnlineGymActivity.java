/*
 * Screen where the user creates or edits an online space: a name, an introduction, a live start
 * time and a media type (video or voice). initView wires the presenters and builds a time picker
 * bounded by the "start_time"/"end_time" extras. It then asks for existing details, either by the
 * "sharon_id" extra (edit mode) or by the id stored in SpManager (prefill only).
 * GetSharonDetailsSuccess keeps the response only in edit mode, and that field then decides
 * whether the release button sends a new-space request or a modify request, and whether time and
 * media type may still change. The release button is enabled only while the agreement radio is
 * selected and both name and start time are non-empty, rechecked on every text change and toggle.
 */
package com.weldeto.app.android.activity.shalon;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.login.ICFWebviewActivity;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetSharonDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseGymPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseOnlineSharonPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonLabelsPresenter;
import com.weldeto.app.android.rxjava.request.GetSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.ReleaseGymRequest;
import com.weldeto.app.android.rxjava.request.ReleaseOnlineSharonRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineGymResponse;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineSharonResponse;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;
import com.weldeto.app.android.rxjava.view.GetSharonDetailsView;
import com.weldeto.app.android.rxjava.view.ReleaseGymView;
import com.weldeto.app.android.rxjava.view.ReleaseOnlineSharonView;
import com.weldeto.app.android.rxjava.view.SharonLabelsView;
import com.weldeto.app.android.utils.SpanUtils;
import com.weldeto.app.android.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布我的在线空间
 */
public class ReleaseOnlineGymActivity extends BaseActivity implements
        GetSharonDetailsView, ReleaseGymView,ReleaseOnlineSharonView, SharonLabelsView, TextWatcher {

    /**
     * Presenters are created in initPresenter, which initView calls first; their results come back
     * through the view callbacks this activity implements.
     */
    GetSharonDetailsPresenter getSharonDetailsPresenter;
    ReleaseGymPresenter releaseGymPresenter;
    ReleaseOnlineSharonPresenter releaseOnlineSharonPresenter;
    SharonLabelsPresenter sharonLabelsPresenter;
    @BindView(R.id.shalon_name)
    EditText shalon_name;
    @BindView(R.id.online_interview)
    TextView online_interview;
    @BindView(R.id.online_live_tv)
    TextView online_live_tv;
    @BindView(R.id.introduction_et)
    TextView introduction_et;
    @BindView(R.id.select_btn)
    RadioButton select_btn;
    @BindView(R.id.icf_tv)
    TextView icf_tv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.release_btn)
    TextView release_btn;
    @BindView(R.id.video_btn)
    RelativeLayout video_btn;
    @BindView(R.id.video_tv)
    TextView video_tv;
    @BindView(R.id.voice_btn)
    RelativeLayout voice_btn;
    @BindView(R.id.voice_tv)
    TextView voice_tv;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    /**
     * Built only by initTimePicker, so it stays null when there is neither a "start_time" extra
     * nor edit-mode details, and the start/end time clicks then do nothing.
     */
    TimePickerView pvTime;
    /**
     * Tells the shared picker which field to fill: true writes start_time and false writes
     * end_time; each time click sets it before showing the picker.
     */
    Boolean flag=false;
    /**
     * Non-null only after details arrive with ismodify true, so it doubles as the edit-mode marker
     * checked by the time, media type and release handlers.
     */
    GetSharonDetailsResponse getSharonDetailsResponse;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_release_online_gym;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {

    }

    @OnClick(R.id.online_live_tv)
    public void online_live_tv() {
        // Quick-fill preset: copies the label's text into the name field, which fires
        // onTextChanged and re-evaluates the release button.
        shalon_name.setText(online_live_tv.getText().toString());
    }
    @OnClick(R.id.online_interview)
    public void online_interview() {
        shalon_name.setText(online_interview.getText().toString());
    }

    @OnClick(R.id.start_time)
    public void start_time() {
        // The target is switched before the status check, so even a refused click changes which
        // field the next picker selection writes.
        flag=true;
        // In edit mode any status other than 1 refuses the change with a toast; in create mode the
        // response is null and the check is skipped.
        if(getSharonDetailsResponse!=null&&getSharonDetailsResponse.getData().getStatus()!=1){
            ToastUtils.showToast("直播时间只能在未开始直播之前修改!");
            return;
        }
        if (pvTime == null) {
            return;
        }
        pvTime.show();
    }

    @OnClick(R.id.select_btn)
    public void select_btn() {
        // A RadioButton click only ever checks it, so the selected flag holds the toggle state and
        // the check mark is cleared by hand on the second click.
        if (select_btn.isSelected()) {
            select_btn.setChecked(false);
            select_btn.setSelected(false);
        } else {
            select_btn.setSelected(true);
        }
        // The agreement is one of the three conditions for enabling release, so it is re-evaluated
        // after every toggle.
        getEditextStatus();
    }
    @OnClick(R.id.end_time)
    public void end_time() {
        flag=false;
        if(getSharonDetailsResponse!=null&&getSharonDetailsResponse.getData().getStatus()!=1){
            ToastUtils.showToast("直播时间只能在未开始直播之前修改!");
            return;
        }
        if (pvTime == null) {
            return;
        }
        pvTime.show();
    }

    @OnClick(R.id.video_tv)
    public void video_tv() {
        // Unlike voice_btn, a refused click here still marks video_tv selected before returning.
        if(getSharonDetailsResponse!=null&&getSharonDetailsResponse.getData().getStatus()!=1){
            ToastUtils.showToast("直播类型只能在未开始直播之前修改!");
            video_tv.setSelected(true);
            return;
        }
        video_btn.setSelected(true);
        video_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        voice_btn.setSelected(false);
        voice_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
    }
    @OnClick(R.id.voice_btn)
    public void voice_btn() {
        if(getSharonDetailsResponse!=null&&getSharonDetailsResponse.getData().getStatus()!=1){
            ToastUtils.showToast("直播类型只能在未开始直播之前修改!");
            return;
        }
        video_btn.setSelected(false);
        video_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        voice_btn.setSelected(true);
        voice_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
    }
    @OnClick(R.id.back)
    public void back() {
        finished();
    }
    @OnClick(R.id.release_btn)
    public void release_btn() {
        // Name and start time are validated in that order, and the first empty one stops the
        // request with a toast; end_time's text is never sent.
        ReleaseGymRequest request=new ReleaseGymRequest();
        if (shalon_name.getText().toString().isEmpty()) {
            ToastUtils.showToast("请输入空间名称");
            return;
        }
        request.setName(shalon_name.getText().toString());
        if (start_time.getText().toString().isEmpty()) {
            ToastUtils.showToast("请选择直播开始时间");
            return;
        }
        // Create mode: the appointment window is passed through unchanged from the launching
        // intent, the live time is the picked start text, and media type maps video to 1 and voice
        // to 2.
        if (getSharonDetailsResponse==null){
            request.setAppointStartAt(getIntent().getStringExtra("start_time"));
            request.setAppointEndAt(getIntent().getStringExtra("end_time"));
            request.setLiveTime(start_time.getText().toString());
            request.setIntroduction(introduction_et.getText().toString());
            request.setMediaType(video_btn.isSelected()?1:2);

            releaseGymPresenter.release_gym(request);
        }else {
            // Edit mode rebuilds the whole modify request; labels, access, image and price are
            // copied from the loaded details so fields this screen cannot edit keep their values.
            ReleaseOnlineSharonRequest request1=new ReleaseOnlineSharonRequest();
            request1.setName(shalon_name.getText().toString());
            request1.setLiveTime(start_time.getText().toString());
            request1.setIntroduction(introduction_et.getText().toString());
            request1.setId(getSharonDetailsResponse.getData().getId());
            // Label ids are gathered in the order the details response lists them.
            List<String> label_id=new ArrayList<>();
            for (GetSharonDetailsResponse.DataBean.LabelsBean label: getSharonDetailsResponse.getData().getLabels()) {
                label_id.add(label.getId());
            }
            request1.setLabelIds(label_id);
            // Access and price are sent as strings, built by concatenating each value onto an
            // empty string.
            request1.setAccess(""+getSharonDetailsResponse.getData().getAccess());
            request1.setImageUrl(getSharonDetailsResponse.getData().getImageUrl());
            request1.setPrice(""+getSharonDetailsResponse.getData().getPrice());
            request1.setMediaType(video_btn.isSelected()?1:2);

            // The space id goes both inside the request and as a separate argument to the
            // presenter.
            releaseOnlineSharonPresenter.modify_online_sharon(request1,getSharonDetailsResponse.getData().getId());
        }

    }


    @Override
    public void initView() {
        initPresenter();
        // The picker is bounded only when the launching intent carries an appointment window; both
        // extras use the minute-precision "yyyy-MM-dd HH:mm" pattern.
        if (getIntent().getStringExtra("start_time")!=null){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date star_date =null;
            Date end_date=null;
            try {
                star_date = sdf.parse(getIntent().getStringExtra("start_time"));
                end_date = sdf.parse(getIntent().getStringExtra("end_time"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar start=Calendar.getInstance();
            Calendar end=Calendar.getInstance();
            start.setTime(star_date);
            end.setTime(end_date);
            // Diagnostic only: Calendar.HOUR is on a 12-hour clock while getHours is 24-hour, so
            // 19:30 logs 7 and 19.
            Log.e("time","initView: "+start.get(Calendar.HOUR)+"=="+star_date.getHours()+"=="+end.get(Calendar.HOUR)+"=="+end_date.getHours());
            initTimePicker(start,end);
        }
        // Selects video as the default; getSharonDetailsResponse is still null here, so the status
        // check cannot refuse it.
        video_tv();
        // A "sharon_id" extra loads details with ismodify true and turns on edit mode; otherwise a
        // stored id loads with false, which only prefills name, introduction and media type and
        // leaves the screen in create mode.
        if (getIntent().getStringExtra("sharon_id")!=null){
            GetSharonDetailsRequest getSharonDetailsRequest=new GetSharonDetailsRequest();
            getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
            getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest,0,true);
        }else if (SpManager.getInstence().getUserInfoSharonDetails()!=null&&!SpManager.getInstence().getUserInfoSharonDetails().isEmpty()){
            GetSharonDetailsRequest getSharonDetailsRequest=new GetSharonDetailsRequest();
            getSharonDetailsRequest.setSharonId(SpManager.getInstence().getUserInfoSharonDetails());
            getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest,0,false);
        }


        // Agreement text whose second part is a tap target opening ICFWebviewActivity;
        // updateDrawState removes the default link underline.
        SpannableStringBuilder builder1 = SpanUtils.getBuilder("")
                .append(this, "我自愿遵守")
                .setForegroundColor(Color.parseColor("#ff181616"))
                .append(this, "《ICF专业教练道德准则》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(ICFWebviewActivity.class, new Intent());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }).create(this);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        icf_tv.setMovementMethod(LinkMovementMethod.getInstance());
        icf_tv.setText(builder1);

        // Both fields share onTextChanged, so typing a name or picking a start time re-evaluates
        // the release button.
        shalon_name.addTextChangedListener(this);
        start_time.addTextChangedListener(this);
    }
    /**
     * 日期格式化为 yyyy-MM-dd HH:mm
     */
    public String getTime(Date date) {
        // Uses the same pattern as the parsing in initView and GetSharonDetailsSuccess, so picked
        // times read back into requests in that format.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
    /**
     * Shows year, month, day, hour and minute but not seconds, limits choices to the start..end
     * range, and opens on the current time; a confirmed choice goes to start_time or end_time
     * depending on flag.
     */
    private void initTimePicker(Calendar start, Calendar end) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(flag){
                    start_time.setText(getTime(date));
                }else {
                    end_time.setText(getTime(date));
                }
                Log.i("pvTime", "onTimeSelect");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                        .addOnCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.i("pvTime", "onCancelClickListener");
                            }
                        })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setRangDate(start, end)
                .setDate(Calendar.getInstance())
                .build();

        // In dialog mode the picker container is stretched full width at the bottom, and the
        // window slides in with a 0.3 dim behind it.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
    /**
     * Each presenter gets this activity as its callback view; this must run before any request is
     * made, which initView guarantees by calling it first.
     */
    public void initPresenter() {
        getSharonDetailsPresenter=new GetSharonDetailsPresenter();
        getSharonDetailsPresenter.setGetSharonDetailsView(this);

        releaseGymPresenter=new ReleaseGymPresenter();
        releaseGymPresenter.setReleaseGymView(this);

        releaseOnlineSharonPresenter=new ReleaseOnlineSharonPresenter();
        releaseOnlineSharonPresenter.setReleaseOnlineSharonView(this);

        sharonLabelsPresenter=new SharonLabelsPresenter();
        sharonLabelsPresenter.setSharonLabelsView(this);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int type, boolean ismodify) {
        if (ismodify){
           this.getSharonDetailsResponse=getSharonDetailsResponse;
            title.setText("编辑我的在线空间");
            release_btn.setText("保存");
            select_btn.setSelected(true);
            select_btn.setChecked(true);
            this.getSharonDetailsResponse=getSharonDetailsResponse;
        }
        shalon_name.setText(getSharonDetailsResponse.getData().getName());
        introduction_et.setText(getSharonDetailsResponse.getData().getIntroduction());
        // Edit mode shows the stored live time and rebuilds the picker from the space's own
        // appointment window, replacing any picker built from intent extras.
        if (ismodify){
            //编辑设置时间控件
            start_time.setText(getSharonDetailsResponse.getData().getLiveTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date star_date =null;
            Date end_date=null;
            try {
                star_date = sdf.parse(getSharonDetailsResponse.getData().getAppointStartAt());
                end_date = sdf.parse(getSharonDetailsResponse.getData().getAppointEndAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar start=Calendar.getInstance();
            Calendar end=Calendar.getInstance();
            start.setTime(star_date);
            end.setTime(end_date);
            initTimePicker(start,end);

            Log.e("time","initView: "+start.get(Calendar.HOUR)+"=="+star_date.getHours()+"=="+end.get(Calendar.HOUR)+"=="+end_date.getHours());
        }
        // Media type 1 selects video and any other value selects voice, the inverse of the mapping
        // used when releasing.
        if (getSharonDetailsResponse.getData().getMediaType()==1){
            video_btn.setSelected(true);
            video_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
            voice_btn.setSelected(false);
            voice_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
        }else {
            video_btn.setSelected(false);
            video_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color));
            voice_btn.setSelected(true);
            voice_tv.setTextColor(getResources().getColor(R.color.release_online_shalon_text_color_pre));
        }
    }
    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse orderCreationResponse, int type) {

    }

    @Override
    public void GetSharonDetailsFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void ReleaseGymSuccess(ReleaseOnlineGymResponse permissionApplyResponse) {
        //保存用户发布空间
        SpManager.getInstence().setUserReleaseSharon(permissionApplyResponse.getData());
        if (getSharonDetailsResponse==null){
            Intent intent=new Intent();
            intent.putExtra("gym","gym");
            startActivity(MainActivity.class,intent);
        }else {
            ToastUtils.showToast("预约成功");
            finished();
        }

    }

    @Override
    public void ReleaseGymFailed(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void ReleaseOnlineSharonSuccess(ReleaseOnlineSharonResponse checkCellphoneResponse,ReleaseOnlineSharonRequest request) {
        //保存用户发布空间
        SpManager.getInstence().setUserReleaseSharon(checkCellphoneResponse.getData());
    }

    @Override
    public void ReleaseOnlineSharonFailed(String message) {
        ToastUtils.showToast(message);

    }

    /**
     * A successful modify closes the screen after a toast, returning to whatever launched the
     * edit.
     */
    @Override
    public void ModifyOnlineSharonSuccess(BaseResponse baseResponse,String id) {
        ToastUtils.showToast("修改成功");
        finished();
    }

    @Override
    public void ModifyOnlineSharonFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SharonLabelsSuccess(SharonLabelsResponse baseResponse) {

    }

    @Override
    public void SharonLabelsFailed(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        getEditextStatus();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Release is allowed only when the agreement is selected and name and start time are
     * non-empty; setting both selected and enabled keeps the button's look and its clickability in
     * step.
     */
    private void getEditextStatus() {
        if (select_btn.isSelected() && !shalon_name.getText().toString().isEmpty()
                && !start_time.getText().toString().isEmpty()) {
            release_btn.setSelected(true);
            release_btn.setEnabled(true);
        } else {
            release_btn.setSelected(false);
            release_btn.setEnabled(false);
        }
    }
}
