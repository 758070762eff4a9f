/*
 * Shows a coach's recordings as month-titled groups in a paged list, loaded through
 * CoachStudioV2Presenter and paged with cursors taken from the first and last loaded items. init
 * wires the presenters, the adapter and a scroll listener, then requests the current month. After
 * that, a year-month picker restarts the list at a chosen month, load-more appends after endSeq,
 * and notifyDate either reloads the month or prepends before fisrtSeq, depending on canRefresh.
 * Each adapter callback hands a row action (delete, report, transcript or audio by email) to its
 * presenter, and the presenter answers through the matching Success or Failed method here. The Pos
 * and ChildPos fields carry the report row's position from the click to the start-success
 * callback.
 */
package com.weldeto.app.android.fragment.studio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.android.newliveroom.widget.NoticeWithNoImageDialog;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.KitToolActivity;
import com.weldeto.app.android.adapter.CoachStudioV2Adapter;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.AudioEmailsPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachStudioV2Presenter;
import com.weldeto.app.android.rxjava.presenter.DeleteSharonPresenter;
import com.weldeto.app.android.rxjava.presenter.GenerateReportPresenter;
import com.weldeto.app.android.rxjava.presenter.ModifyEmailPresenter;
import com.weldeto.app.android.rxjava.presenter.SendEmailPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonTranslateInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonTranslateStartPresenter;
import com.weldeto.app.android.rxjava.request.AudioEmailRequest;
import com.weldeto.app.android.rxjava.request.CoachStudioV2Request;
import com.weldeto.app.android.rxjava.request.DeleteSharonRequest;
import com.weldeto.app.android.rxjava.request.ModifyEmailRequest;
import com.weldeto.app.android.rxjava.request.SharonTranslateInfoRequest;
import com.weldeto.app.android.rxjava.request.SharonTranslateStartRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachStudioV2Response;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.SharonTranslateInfoResponse;
import com.weldeto.app.android.rxjava.view.AudioEmailView;
import com.weldeto.app.android.rxjava.view.CoachStudioV2View;
import com.weldeto.app.android.rxjava.view.DeleteSharonView;
import com.weldeto.app.android.rxjava.view.GenerateReportView;
import com.weldeto.app.android.rxjava.view.ModifyEmailView;
import com.weldeto.app.android.rxjava.view.SendEmailView;
import com.weldeto.app.android.rxjava.view.SharonTranslateInfoView;
import com.weldeto.app.android.rxjava.view.SharonTranslateStartView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view for all eight presenters created in initPresenter, so every network result
 * comes back into this class and updates listBeans, the adapter and the paging state.
 */
public class CoachStudioFragment extends BaseFragment implements OnLoadMoreListener,
        OnRefreshListener, DeleteSharonView, SendEmailView, GenerateReportView, AudioEmailView, SharonTranslateInfoView, SharonTranslateStartView, ModifyEmailView, CoachStudioV2View {

    @BindView(R.id.studio_rv)
    RecyclerView studio_rv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.group_icon)
    ImageView group_icon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Built in init over listBeans; each change to the list is pushed back with setNewData and
     * notifyDataSetChanged.
     */
    CoachStudioV2Adapter coachStudioV2Adapter;
    DeleteSharonPresenter deleteSharonPresenter;
    SendEmailPresenter sendEmailPresenter;
    GenerateReportPresenter generateReportPresenter;
    AudioEmailsPresenter audioEmailsPresenter;
    SharonTranslateInfoPresenter sharonTranslateInfoPresenter;
    SharonTranslateStartPresenter sharonTranslateStartPresenter;
    ModifyEmailPresenter modifyEmailPresenter;
    CoachStudioV2Presenter coachStudioV2Presenter;

    /**
     * Group index and item index of the row whose report was last requested. reportClick sets them
     * and SharonTranslateStartSuccess reads them, so a second report click before the first start
     * succeeds moves the status update to the newer row.
     */
    int Pos = 0;
    int ChildPos = 0;
    private int page = 1;
    /**
     * Groups currently shown. A month reload replaces the list outright, and getDate rebuilds it
     * after each append or prepend. It is then handed to the adapter again, so this field and the
     * adapter's data stay the same list.
     */
    List<CoachStudioV2Response.DataBean> listBeans;
    /**
     * Load types passed to the presenter and echoed back in CoachStudioV2Success: MORE merges the
     * page into the existing groups and REFRESH replaces them.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    //是否能刷新
    public boolean canRefresh = false;

    /**
     * Current month as year-dash-month. It is the filter for month reloads and is passed to the
     * selection screen. It is rewritten from the first visible group's title on scroll and from
     * the first group of each non-empty first page.
     */
    public String month;
    TimePickerView pvTime;
    /**
     * Paging cursors. notifyDate and onRefresh page backwards from fisrtSeq, and onLoadMore pages
     * forward from endSeq. Both stay empty until a load returns a group with items.
     */
    public String fisrtSeq = "";
    public String endSeq = "";

    /**
     * Kept as a field although the scroll listener reads the manager back from the RecyclerView
     * itself.
     */
    LinearLayoutManager linearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coach_studio;
    }

    @Override
    protected void initParams(Bundle params) {
        super.initParams(params);
    }

    @Override
    protected void init() {
        // The picker is built before anything can click title_tv. Presenters must exist before the
        // adapter callbacks or the first request can run.
        initTimePicker();
        // Pull-to-refresh stays off here and only a load-more listener is registered. Load-more is
        // switched off later when a request with isScroller true returns no groups.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        initPresenter();
        listBeans = new ArrayList<>();
        // The delete callback passes pos and childpos through the presenter, so
        // DeleteSharonSuccess can remove exactly that item once the server agrees.
        coachStudioV2Adapter = new CoachStudioV2Adapter(listBeans, new CoachStudioV2Adapter.onClickListener() {
            @Override
            public void deleteClick(String sharon_id, int pos, int childpos) {
                DeleteSharonRequest deleteSharonRequest = new DeleteSharonRequest();
                deleteSharonRequest.setSharonId(sharon_id);
                deleteSharonPresenter.delete_sharon(deleteSharonRequest, pos, childpos);
            }

            @Override
            public void reportClick(String sharon_id, int pos, int childpos) {
                // Stored because neither the info nor the start callback carries positions;
                // SharonTranslateStartSuccess needs them to mark the row.
                Pos = pos;
                ChildPos = childpos;
                SharonTranslateInfoRequest sharonTranslateInfoRequest = new SharonTranslateInfoRequest();
                sharonTranslateInfoRequest.setSharonId(sharon_id);
                sharonTranslateInfoPresenter.sharon_translate_info(sharonTranslateInfoRequest);
            }

            @Override
            public void wordClick(String sharon_id, String record_id) {
                // An empty stored email opens the email dialog instead of sending. Once
                // ModifyEmailSuccess saves an address, the next click sends. mp3Click applies the
                // same check.
                if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail().isEmpty()){
                    showEmailDialog();
                }else {
                    sendEmailPresenter.send_email(sharon_id, record_id);
                }
            }

            @Override
            public void mp3Click(String sharon_id) {
                if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail().isEmpty()){
                    showEmailDialog();
                }else {
                    AudioEmailRequest audioEmailRequest = new AudioEmailRequest();
                    audioEmailRequest.setSharonId(sharon_id);
                    audioEmailsPresenter.audio_emails(audioEmailRequest);
                }
            }
        });
        // The empty and footer views are inflated against the list's parent without attaching
        // them, so their layout params come from that parent.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_big_empty, (ViewGroup) studio_rv.getParent(), false);
        coachStudioV2Adapter.setEmptyView(emptyView);
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_foot_view, (ViewGroup) studio_rv.getParent(), false);
        coachStudioV2Adapter.setFooterView(footView);
        studio_rv.setItemAnimator(new MyDefaultItemAnimator());
        linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        studio_rv.setLayoutManager(linearLayout);
        studio_rv.setAdapter(coachStudioV2Adapter);
        // Only on scroll state changes do the header title and month follow the first visible row.
        // This treats adapter positions as indices into listBeans.
        studio_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    Log.e("studios", "onScrollStateChanged: firstItemPosition :" + firstItemPosition + "lastItemPosition:" + lastItemPosition);
                    if (listBeans.size() > 0) {
                        // The month is cut from the title: characters 0–3 are the year and 5–6 the
                        // month, so a title shaped YYYY?MM gives YYYY-MM. Titles must therefore be
                        // at least seven characters long.
                        month = listBeans.get(firstItemPosition).getTitle().substring(0, 4) + "-" + listBeans.get(firstItemPosition).getTitle().substring(5, 7);
                        title_tv.setText(listBeans.get(firstItemPosition).getTitle());
                    }
                }
            }
        });
        // The first request has no month or seq, only a page size of 10. It is sent as a refresh
        // with isScroller true, so the success handler replaces the list and takes the title from
        // the first group.
        month = DateUtil.getTodayMonth();
        title_tv.setText(month);
        CoachStudioV2Request coachStudioV2Request = new CoachStudioV2Request();
        coachStudioV2Request.setPageSize("10");
        coachStudioV2Presenter.coach_studio_v2(coachStudioV2Request, LOAD_TYPE_REFRESH, true);
    }


    private void initTimePicker() {

        // Picking a month resets the arrow icon and reloads from that month as a refresh, which
        // replaces the list and scrolls to the top.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                group_icon.setBackground(getActivity().getResources().getDrawable(R.mipmap.sort_downward));
                month = DateUtil.getStringTime(date);
                title_tv.setText(DateUtil.getTime(date));
                CoachStudioV2Request coachStudioV2Request = new CoachStudioV2Request();
                coachStudioV2Request.setMonth(month);
                coachStudioV2Request.setPageSize("10");
                coachStudioV2Presenter.coach_studio_v2(coachStudioV2Request, LOAD_TYPE_REFRESH, true);
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        group_icon.setBackground(getActivity().getResources().getDrawable(R.mipmap.sort_downward));
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setDate(Calendar.getInstance())
                .setOutSideCancelable(false)
                .build();

        // The dialog is present when isDialog(true) took effect. Its content container is
        // stretched to full width at the bottom, and its window slides in over a light dim.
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
     * Opening the picker flips the arrow upward; both selecting and cancelling flip it back down.
     */
    @OnClick(R.id.title_tv)
    public void title_tv() {
        pvTime.show();
        group_icon.setBackground(getActivity().getResources().getDrawable(R.mipmap.sort_upward));
    }

    /**
     * Hands the current month to the selection screen as the "date" extra.
     */
    @OnClick(R.id.select_btn)
    public void select_btn() {
        Intent intent = new Intent();
        intent.putExtra("date", month);
        startActivity(CoachStudioSelectActivity.class, intent);
    }

    /**
     * The dialog's negative callback carries the typed text and is the one that saves the email;
     * the positive callback does nothing.
     */
    public void showEmailDialog(){
        DialogUI.getInstance().EditEmailDialog(getActivity(), new DialogUI.CheckSecretListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {

            }

            @Override
            public void onNagtiveListener(Dialog dialog, String text) {
                ModifyEmailRequest modifyEmailRequest = new ModifyEmailRequest();
                modifyEmailRequest.setEmail(text);
                modifyEmailPresenter.modify_emails(modifyEmailRequest);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Each presenter gets this fragment as its view, so every response lands in one of the Success
     * or Failed methods below.
     */
    private void initPresenter() {
        coachStudioV2Presenter = new CoachStudioV2Presenter();
        coachStudioV2Presenter.setCoachStudioV2View(this);

        deleteSharonPresenter = new DeleteSharonPresenter();
        deleteSharonPresenter.setDeleteSharonView(this);

        sendEmailPresenter = new SendEmailPresenter();
        sendEmailPresenter.setSendEmailView(this);

        generateReportPresenter = new GenerateReportPresenter();
        generateReportPresenter.setGenerateReportView(this);

        audioEmailsPresenter = new AudioEmailsPresenter();
        audioEmailsPresenter.setAudioEmailView(this);

        sharonTranslateInfoPresenter = new SharonTranslateInfoPresenter();
        sharonTranslateInfoPresenter.setSharonTranslateInfoView(this);

        sharonTranslateStartPresenter = new SharonTranslateStartPresenter();
        sharonTranslateStartPresenter.setSharonTranslateStartView(this);

        modifyEmailPresenter = new ModifyEmailPresenter();
        modifyEmailPresenter.setModifyEmailView(this);
    }

    /**
     * When canRefresh is set, because the last first page came back empty, this reloads the month
     * as a refresh. Otherwise it asks for a page size of -10 anchored at fisrtSeq, sent as a MORE
     * load with isScroller true, so the success handler prepends the result. It is called after a
     * report is generated and from onResumeStudio.
     */
    public void notifyDate() {
        if (canRefresh) {
            CoachStudioV2Request coachStudioV2Request = new CoachStudioV2Request();
            coachStudioV2Request.setMonth(month);
            coachStudioV2Request.setPageSize("10");
            coachStudioV2Presenter.coach_studio_v2(coachStudioV2Request, LOAD_TYPE_REFRESH, true);
        } else {
            CoachStudioV2Request coachStudioV2Request = new CoachStudioV2Request();
            coachStudioV2Request.setSeq(fisrtSeq);
            coachStudioV2Request.setPageSize("-10");
            coachStudioV2Presenter.coach_studio_v2(coachStudioV2Request, LOAD_TYPE_MORE, true);
        }
    }

    /**
     * Pages forward from endSeq. isScroller false makes the success handler append and leaves the
     * load-more switch unchanged.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        CoachStudioV2Request coachStudioV2Request = new CoachStudioV2Request();
        coachStudioV2Request.setSeq(endSeq);
        coachStudioV2Request.setPageSize("10");
        coachStudioV2Presenter.coach_studio_v2(coachStudioV2Request, LOAD_TYPE_MORE, false);
    }

    /**
     * Follows notifyDate's split on canRefresh. The refresh branch here puts month into the seq
     * field, and the backward branch uses a page size of 10.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (canRefresh) {
            CoachStudioV2Request coachStudioV2Request = new CoachStudioV2Request();
            coachStudioV2Request.setSeq(month);
            coachStudioV2Request.setPageSize("10");
            coachStudioV2Presenter.coach_studio_v2(coachStudioV2Request, LOAD_TYPE_REFRESH, true);
        } else {
            CoachStudioV2Request coachStudioV2Request = new CoachStudioV2Request();
            coachStudioV2Request.setSeq(fisrtSeq);
            coachStudioV2Request.setPageSize("10");
            coachStudioV2Presenter.coach_studio_v2(coachStudioV2Request, LOAD_TYPE_MORE, true);
        }
    }

    /**
     * The confirmation text shows the email currently cached in SpManager, which
     * ModifyEmailSuccess keeps up to date.
     */
    @Override
    public void SendEmailSuccess(BaseResponse baseResponse) {
        NoticeWithNoImageDialog dialog = new NoticeWithNoImageDialog(getActivity());
        dialog.setBtnText("我知道了");
        dialog.setInfo("文稿已发至您的邮箱：" + SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail()
                + "，请注意查收！");
        dialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View dialog) {
            }
        });
        dialog.show();
    }

    @Override
    public void SendEmailFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GenerateReportSuccess(BaseResponse baseResponse, int i) {
        // A generated report reruns notifyDate so the list reflects the server's new state.
        notifyDate();
    }

    @Override
    public void GenerateReportFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void AudioEmailSuccess(BaseResponse baseResponse) {
        NoticeWithNoImageDialog dialog = new NoticeWithNoImageDialog(getActivity());
        dialog.setBtnText("我知道了");
        dialog.setInfo("录音文件已发送至邮箱："+ SpManager.getInstence().getPersonalBasicInfoResponse().getData().getEmail()
                +"，由于录音文件较大，可能稍晚些收到邮件，请耐心等待！如长时间收不到邮件，请检查垃圾邮件！");
        dialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View dialog) {
            }
        });
        dialog.show();
    }

    @Override
    public void AudioEmailFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SharonTranslateInfoSuccess(SharonTranslateInfoResponse sharonTranslateInfoResponse, String sharon_id) {
        // A zero amountHour starts translation at once. Otherwise a confirmation dialog is built
        // from the info response. Confirming either starts translation when isEnough is true or
        // opens KitToolActivity with object_type "1".
        if (sharonTranslateInfoResponse.getData().getConvert().getAmountHour() == 0.0) {
            SharonTranslateStartRequest sharonTranslateStartRequest = new SharonTranslateStartRequest();
            sharonTranslateStartRequest.setSharonId(sharon_id);
            sharonTranslateStartPresenter.sharon_translate_start(sharonTranslateStartRequest);
        } else {
            DialogUI.getInstance().CoachStudioDialog(getActivity(), new DialogUI.CheckSecretListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {

                }

                @Override
                public void onNagtiveListener(Dialog dialog, String text) {
                    if (sharonTranslateInfoResponse.getData().isIsEnough()) {
                        SharonTranslateStartRequest sharonTranslateStartRequest = new SharonTranslateStartRequest();
                        sharonTranslateStartRequest.setSharonId(sharon_id);
                        sharonTranslateStartPresenter.sharon_translate_start(sharonTranslateStartRequest);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("object_type", "1");
                        startActivity(KitToolActivity.class, intent);
                    }
                    dialog.dismiss();
                }
            },sharonTranslateInfoResponse).show();
        }
    }

    @Override
    public void SharonTranslateInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SharonTranslateStartSuccess(BaseResponse baseResponse) {
        // Marks the clicked row's report status as 1, using the Pos and ChildPos saved in
        // reportClick, then rebinds the whole list.
        listBeans.get(Pos).getItems().get(ChildPos).getReportStatus().setValue(1);
        coachStudioV2Adapter.setNewData(listBeans);
        coachStudioV2Adapter.notifyDataSetChanged();
    }

    @Override
    public void SharonTranslateStartFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void ModifyEmailSuccess(BaseResponse baseResponse, String id) {
        // id carries the new email. Writing it into the cached profile lets the email checks in
        // wordClick and mp3Click pass next time.
        GetPersonalBasicInfoResponse getPersonalBasicInfoResponse = SpManager.getInstence().getPersonalBasicInfoResponse();
        getPersonalBasicInfoResponse.getData().setEmail(id);
        SpManager.getInstence().setPersonalBasicInfo(getPersonalBasicInfoResponse);
        ToastUtils.showToast("保存成功");
    }

    @Override
    public void ModifyEmailFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void DeleteSharonSuccess(BaseResponse baseResponse, int i, int j) {
        // i and j are the group and item positions passed through delete_sharon. The group stays
        // even when it becomes empty, and the cursor code in CoachStudioV2Success skips empty
        // groups. An event is then posted on the event bus for other listeners.
        listBeans.get(i).getItems().remove(j);
        coachStudioV2Adapter.setNewData(listBeans);
        coachStudioV2Adapter.notifyDataSetChanged();
        EventBusUtils.sendEvent(new BaseEvent<>(65299));
    }

    @Override
    public void DeleteSharonSuccess(BaseResponse baseResponse, int i) {

    }

    @Override
    public void DeleteSharonFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Reloads only when the adapter has raised flag_flash. Forcing canRefresh makes notifyDate
     * reload the month, and clearing the flag keeps later resumes from reloading again.
     */
    public void onResumeStudio() {
        if (coachStudioV2Adapter!= null){
            if (coachStudioV2Adapter.flag_flash) {
                canRefresh = true;
                notifyDate();
                coachStudioV2Adapter.flag_flash = false;
            }
        }
    }

    @Override
    public void CoachStudioV2Success(CoachStudioV2Response coachStudioV2Response, int type, boolean isScroller) {
        page++;
        if (type == LOAD_TYPE_MORE) {
            if (!isScroller) {
                // Appended groups go through getDate, so a page that starts in the same month as
                // the last shown group joins it instead of repeating the header.
                listBeans.addAll(coachStudioV2Response.getData());
                listBeans = getDate(listBeans);
                coachStudioV2Adapter.setNewData(listBeans);
                coachStudioV2Adapter.notifyDataSetChanged();
            } else {
                // For a prepended page, an empty result sets canRefresh so the next notifyDate
                // reloads by month instead of paging further back. A non-empty result moves the
                // title and month to the new first group.
                listBeans.addAll(0, coachStudioV2Response.getData());
                listBeans = getDate(listBeans);
                coachStudioV2Adapter.setNewData(listBeans);
                coachStudioV2Adapter.notifyDataSetChanged();
                if (coachStudioV2Response.getData().size() == 0) {
                    canRefresh = true;
                } else {
                    canRefresh = false;
                    if (coachStudioV2Response.getData().get(0).getTitle() != null) {
                        title_tv.setText(coachStudioV2Response.getData().get(0).getTitle());
                        month = coachStudioV2Response.getData().get(0).getTitle().substring(0, 4) + "-" + coachStudioV2Response.getData().get(0).getTitle().substring(5, 7);
                    }
                }
            }
        } else {
            // A refresh replaces the list with the response's own list, without a merge, and
            // scrolls to the top.
            listBeans = coachStudioV2Response.getData();
            coachStudioV2Adapter.setNewData(listBeans);
            if (coachStudioV2Response.getData().size() == 0) {
                canRefresh = true;
            } else {
                canRefresh = false;
                title_tv.setText(coachStudioV2Response.getData().get(0).getTitle());
                month = coachStudioV2Response.getData().get(0).getTitle().substring(0, 4) + "-" + coachStudioV2Response.getData().get(0).getTitle().substring(5, 7);
            }
            studio_rv.scrollToPosition(0);
            coachStudioV2Adapter.notifyDataSetChanged();
        }
        // The cursors are taken from the first item of the first group and the last item of the
        // last group. A group left empty by deletions leaves its cursor in place.
        if (listBeans != null && listBeans.size() > 0) {
            if (listBeans.get(0).getItems().size() > 0) {
                fisrtSeq = listBeans.get(0).getItems().get(0).getSeq();
            }
            if (listBeans.get(listBeans.size() - 1).getItems().size() > 0) {
                endSeq = listBeans.get(listBeans.size() - 1).getItems().get(listBeans.get(listBeans.size() - 1).getItems().size() - 1).getSeq();
            }
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Only requests with isScroller true change the load-more switch, so an empty forward page
        // from onLoadMore leaves it on.
        if (isScroller) {
            if (coachStudioV2Response.getData().size() != 0) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Merges neighbouring groups that share a title, keeping the first bean and appending later
     * beans' items to its item list, so the beans passed in are changed. Example: titles A, A, B
     * with 2, 3 and 1 items give A with 5 items and B with 1. Only adjacent equal titles merge, so
     * A, B, A stays three groups.
     */
    public List<CoachStudioV2Response.DataBean> getDate(List<CoachStudioV2Response.DataBean> listBeans) {
        List<CoachStudioV2Response.DataBean> dataBeanList = new ArrayList<>();
        for (CoachStudioV2Response.DataBean bean : listBeans) {
            if (dataBeanList.size() > 0) {
                if (dataBeanList.get(dataBeanList.size() - 1).getTitle().equals(bean.getTitle())) {
                    dataBeanList.get(dataBeanList.size() - 1).getItems().addAll(bean.getItems());
                } else {
                    dataBeanList.add(bean);
                }
            } else {
                dataBeanList.add(bean);
            }
        }
        return dataBeanList;
    }

    @Override
    public void CoachStudioV2Failed(String message) {
        // A failure only shows a toast and stops the spinners; the list, the cursors and
        // canRefresh keep their previous values.
        ToastUtils.showToast(message);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

}
