/*
 * Builds the coach-circle home screen: a five-column label grid, an image banner and three
 * two-column grids of conversations, online courses and offline courses, all filled from one
 * MainClassifyPresenter request sent in onResume. init wires the refresh layout and the grids,
 * creates every presenter with this fragment as its callback view, and starts the profile, licence
 * and account requests. Each presenter answers through the matching Success or Failed method
 * below; the label tab bars, once built, send their own list requests whenever a tab is selected.
 * A TUIKit listener registered in init turns custom IM messages into system notifications whose
 * back stack is chosen by the message's bizType or cmd. Selected tab positions, the licence
 * response and SpManager's stored user data are the state these callbacks and the click handlers
 * share.
 */
package com.weldeto.app.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.banner.CustomBanner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.MainApplication;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.MainActivity;
import com.weldeto.app.android.activity.TranslateActivity;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.BannerActivity;
import com.weldeto.app.android.activity.details.BenefitResultActivity;
import com.weldeto.app.android.activity.details.ClassifyDetailsActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.CoachDetailsEditActivity;
import com.weldeto.app.android.activity.details.ConveyLightsActivity;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.DailyPlannedActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.activity.mine.CertificateActivity;
import com.weldeto.app.android.activity.mine.CoachStudioActivity;
import com.weldeto.app.android.activity.mine.MineAccountActivity;
import com.weldeto.app.android.activity.mine.MineCardActivity;
import com.weldeto.app.android.activity.mine.MineOrderActivity;
import com.weldeto.app.android.activity.news.MainNewsActivity;
import com.weldeto.app.android.activity.pay.BuyVipActivity;
import com.weldeto.app.android.activity.scanlt.ScanItActivity;
import com.weldeto.app.android.activity.search.CircleSearchActivity;
import com.weldeto.app.android.activity.shalon.CoachSettleActivity;
import com.weldeto.app.android.activity.shalon.CourseMoreActivity;
import com.weldeto.app.android.activity.shalon.IdentityChoiceActivtity;
import com.weldeto.app.android.activity.shalon.ReleaseOnlineShalonActivity;
import com.weldeto.app.android.activity.shalon.SharonMoreActivity;
import com.weldeto.app.android.adapter.AreaClassifyAdapter;
import com.weldeto.app.android.adapter.ExcellentCourseListAdapter;
import com.weldeto.app.android.adapter.MainNewAdapter;
import com.weldeto.app.android.adapter.OfflineCourseListAdapter;
import com.weldeto.app.android.adapter.SharonListAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.bean.CommonJson;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CoachGetLicencePresenter;
import com.weldeto.app.android.rxjava.presenter.GetBannerListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCourseListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonSearchPresenter;
import com.weldeto.app.android.rxjava.presenter.MainClassifyPresenter;
import com.weldeto.app.android.rxjava.presenter.MineInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.OfflineCourseLabelPresenter;
import com.weldeto.app.android.rxjava.presenter.OfflineCourseListPresenter;
import com.weldeto.app.android.rxjava.request.GetOfflineCourseListRequest;
import com.weldeto.app.android.rxjava.request.GetSharonSearchRequest;
import com.weldeto.app.android.rxjava.request.MainClassifyRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.response.CoachGetLicenceResponse;
import com.weldeto.app.android.rxjava.response.GetBannerListResponse;
import com.weldeto.app.android.rxjava.response.GetCourseListResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.GetSharonListResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.response.MainClassifyResponse;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseLabelResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseListResponse;
import com.weldeto.app.android.rxjava.view.CoachGetLicenceView;
import com.weldeto.app.android.rxjava.view.GetBannerListView;
import com.weldeto.app.android.rxjava.view.GetCourseListView;
import com.weldeto.app.android.rxjava.view.GetOfflineListView;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.GetSharonListView;
import com.weldeto.app.android.rxjava.view.GetSharonSearchView;
import com.weldeto.app.android.rxjava.view.MainClassifyView;
import com.weldeto.app.android.rxjava.view.MineInfoView;
import com.weldeto.app.android.rxjava.view.OfflineCourseLabelView;
import com.weldeto.app.android.utils.DataBeanUtils;
import com.weldeto.app.android.utils.NotificationUniversalUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.PopWindowUI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each presenter created in initPresenter is handed this instance as its view, so every callback
 * interface listed here is answered by a method of this class. Some success callbacks, such as
 * GetSharonListSuccess, GetCourseListSuccess and GetBannerListSuccess, have empty bodies, and the
 * failure callbacks show the message as a toast.
 */
public class CoachCircleFragment extends BaseFragment implements GetSharonSearchView,
        GetSharonListView, GetCourseListView, GetBannerListView, MineInfoView,
        OnLoadMoreListener, OnRefreshListener, CoachGetLicenceView, GetPersonalBasicInfoView, OfflineCourseLabelView, GetOfflineListView, MainClassifyView {

    int gym_tab = 0;
    /**
     * Tab positions are kept as decimal strings. onTabSelected writes position + "", the
     * init_*_Tab methods parse them back with Integer.parseInt to reselect the same tab after
     * rebuilding the bar, and the more buttons pass them unchanged as the "pos" extra. The default
     * "0" selects the first tab.
     */
    String sharon_tab_pos = "0";//当前选中的direct圈tab
    String online_course_tab_pos = "0";//当前选中的online课程tab
    String offline_course_tab_pos = "0";//当前选中的线下课程tab
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.banner)
    CustomBanner banner;
    @BindView(R.id.classify_list)
    RecyclerView classify_list;

    @BindView(R.id.online_conversation_list)
    RecyclerView online_conversation_list;
    @BindView(R.id.online_conversation_not_data_layout)
    RelativeLayout online_conversation_not_data_layout;
    @BindView(R.id.release_online_sharon_btn)
    ImageView release_online_sharon_btn;
    @BindView(R.id.release_online_sharon_btn_bg)
    ImageView release_online_sharon_btn_bg;
    @BindView(R.id.coaching_studio_btn)
    ImageView coaching_studio_btn;
    @BindView(R.id.online_conversation_tabLayout)
    XTabLayout online_conversation_tabLayout;

    @BindView(R.id.excellent_course_list)
    RecyclerView excellent_course_list;
    @BindView(R.id.excellent_course_tabLayout)
    XTabLayout excellent_course_tabLayout;
    @BindView(R.id.float_vip)
    ImageView float_vip;

    @BindView(R.id.offline_course_list)
    RecyclerView offline_course_list;
    @BindView(R.id.offline_course_tabLayout)
    XTabLayout offline_course_tabLayout;

    @BindView(R.id.excellent_course_not_data_bg_layout)
    RelativeLayout excellent_course_not_data_bg_layout;
    @BindView(R.id.offline_course_not_data_bg_layout)
    RelativeLayout offline_course_not_data_bg_layout;

    @BindView(R.id.settle_in_layout)
    RelativeLayout settle_in_layout;
    @BindView(R.id.sharon_btn)
    RelativeLayout sharon_btn;
    //公用
    MineInfoPresenter mineInfoPresenter;
    GetSharonListPresenter getSharonListPresenter;
    GetSharonSearchPresenter getSharonSearchPresenter;
    GetCourseListPresenter getCourseListPresenter;
    GetBannerListPresenter getBannerListPresenter;
    CoachGetLicencePresenter coachGetLicencePresenter;
    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;
    OfflineCourseLabelPresenter offlineCourseLabelPresenter;
    OfflineCourseListAdapter offlineCourseListAdapter;
    OfflineCourseListPresenter offlineCourseListPresenter;
    MainClassifyPresenter mainClassifyPresenter;

    //online会话
    SharonListAdapter sharonListAdapter;
    /**
     * GetSharonSearchSuccess clears this list and refills it in place from the response, then
     * calls notifyDataSetChanged on sharonListAdapter. GetSharonListFailed clears it.
     */
    List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> sharon_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    //online优质课程
    ExcellentCourseListAdapter excellentCourseListAdapter;
    /**
     * The course-tab counterpart of sharon_list: GetSharonSearchSuccess clears and refills it when
     * is_sharon is false, and GetCourseListFailed clears it.
     */
    List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> course_list;

    //线下课程
    List<OfflineCourseListResponse.DataBean.RowsBean> offline_courses_list;

    /**
     * Stored by CoachGetLicenceSuccess. release_online_sharon_btn reads its status for users who
     * are not coaches, so that response must have arrived before the button is used by such a
     * user.
     */
    CoachGetLicenceResponse coachGetLicenceResponse;
    /**
     * Set in init. onNewMessages drops any batch that arrives less than 3000 ms after this time.
     */
    long startTime;

    AreaClassifyAdapter areaClassifyAdapter;
    /**
     * Backs the label grid, and the grid's click handler reads the label id from it by position.
     * MainClassifySuccess replaces this reference with the response's list and passes the same
     * list to setNewData, which keeps click positions in step with what the grid shows.
     */
    List<MainClassifyResponse.DataBean.LabelsBean> orgins_list;

    MainNewAdapter mainNewSharonAdapter;
    /**
     * The three MainNewAdapter lists are replaced in MainClassifySuccess by the DataBeanUtils
     * conversions of the response's sharons, courses and offline courses.
     */
    List<ClassifyContentResponse.DataBean.ItemsBean> main_new_sharon_list;

    MainNewAdapter mainNewCourseAdapter;
    List<ClassifyContentResponse.DataBean.ItemsBean> main_new_course_list;

    MainNewAdapter mainNewOfflineCourseAdapter;
    List<ClassifyContentResponse.DataBean.ItemsBean> main_new_offline_course_list;


    @Override
    protected int getLayoutId() {
        // The layout whose view ids the @BindView fields and @OnClick methods refer to.
        return R.layout.fragment_coach_circle;
    }

    /**
     * Runs the setup in a fixed order. Presenters are created first because the requests right
     * after use them. The grids are then configured, and the IM listener is registered last.
     * onRefresh calls this method again.
     */
    @Override
    protected void init() {
        // Load-more is switched off and onLoadMore is empty, so only pull-to-refresh does
        // anything. It reaches onRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // Must come before the three requests below; until this runs the presenter fields are
        // null.
        initPresenter();
        // The responses come back in GetPersonalBasicInfoSuccess (VIP float button),
        // CoachGetLicenceSuccess (licence status) and MineInfoSuccess (user details and button
        // images).
        getPersonalBasicInfoPresenter.get_personal_basic_info();
        coachGetLicencePresenter.coach_get_licence();
        // The token comes from the stored login info. onResume sends the same request again, so
        // account details are fetched once here and again each time the fragment resumes.
        mineInfoPresenter.get_mine_info(SpManager.getInstence().getUserInfo().getToken());

        // The grid starts empty. MainClassifySuccess fills it when labels arrive.
        orgins_list = new ArrayList<>();
        areaClassifyAdapter = new AreaClassifyAdapter(orgins_list, getActivity());
        areaClassifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child whose id is R.id.parent open ClassifyDetailsActivity;
                // taps on other child views are ignored. The extra "id" is the id of the label at
                // that position.
                if (view.getId() == R.id.parent) {
                    Intent intent = new Intent();
                    intent.putExtra("id", orgins_list.get(position).getId());
                    startActivity(ClassifyDetailsActivity.class, intent);
                }
            }
        });
        // Five columns, with vertical scrolling turned off so the grid lays out all of its rows
        // and scrolls with the page. For example, 12 labels give three rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        classify_list.setLayoutManager(gridLayoutManager2);
        classify_list.setAdapter(areaClassifyAdapter);
        // Nested scrolling is turned off for the same reason: the enclosing scrollable view
        // handles every fling. The three grids below repeat this pattern.
        classify_list.setNestedScrollingEnabled(false);

        // This is reset on every call to init, including the one from onRefresh, so the 3000 ms
        // quiet period in onNewMessages restarts after each refresh.
        startTime = System.currentTimeMillis();

        //online会话
        mainNewSharonAdapter = new MainNewAdapter(main_new_sharon_list, getActivity());
        // A two-column conversation grid with vertical scrolling disabled. Its items are set later
        // by setNewData in MainClassifySuccess.
        online_conversation_list.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Turns on BaseQuickAdapter's item load animation for this grid. The other two grids do
        // the same.
        mainNewSharonAdapter.openLoadAnimation(1);
        // The empty view is inflated against the list's parent so it gets layout params, but it is
        // not attached (false). The adapter shows it whenever its data is empty.
        View sharon_list_empty = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) online_conversation_list.getParent(), false);
        mainNewSharonAdapter.setEmptyView(sharon_list_empty);
        online_conversation_list.setAdapter(mainNewSharonAdapter);
        online_conversation_list.setNestedScrollingEnabled(false);

        //online优质课程
        mainNewCourseAdapter = new MainNewAdapter(main_new_course_list, getActivity());
        // The online-course grid, built the same way with its own empty view. MainClassifySuccess
        // supplies its data through setNewData.
        excellent_course_list.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mainNewCourseAdapter.openLoadAnimation(1);
        View excellentCourse_Empty = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) excellent_course_list.getParent(), false);
        mainNewCourseAdapter.setEmptyView(excellentCourse_Empty);
        excellent_course_list.setAdapter(mainNewCourseAdapter);
        excellent_course_list.setNestedScrollingEnabled(false);

        //线下课程
        mainNewOfflineCourseAdapter = new MainNewAdapter(main_new_course_list, getActivity());
        // The offline-course grid, built the same way. What it shows comes from the setNewData
        // call with main_new_offline_course_list in MainClassifySuccess.
        offline_course_list.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mainNewOfflineCourseAdapter.openLoadAnimation(1);
        View offlineCourseEmpty = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) offline_course_list.getParent(), false);
        mainNewOfflineCourseAdapter.setEmptyView(offlineCourseEmpty);
        offline_course_list.setAdapter(mainNewOfflineCourseAdapter);
        offline_course_list.setNestedScrollingEnabled(false);

        /**
         * 监听消息
         */
        IMEventListener mIMEventListener = new IMEventListener() {
            // Handles each batch of new IM messages. Only custom elements carrying a JSON payload
            // are parsed. A payload with content picks a notification target by bizType, and one
            // without content but with a cmd picks a target by that command string.
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                // Example: if init ran at time T, a batch at T+2500 ms returns here unhandled,
                // while one at T+3000 ms is processed.
                if (System.currentTimeMillis() - startTime < 3000) {
                    return;
                }
                if (msgs != null && msgs.size() > 0) {
                    // The outer index runs over the element count of the first message, and the
                    // inner loop reads element i of every message in the batch. So with one
                    // message of two elements, element 0 and then element 1 are examined.
                    for (int i = 0; i < msgs.get(0).getElementCount(); i++) {
                        for (TIMMessage msg : msgs) {
                            TIMElem elem = msg.getElement(i);
                            // Only elements of type Custom do anything. Other element types match
                            // no case and are skipped.
                            switch (elem.getType()) {
                                case Custom://自定义消息
                                    TIMCustomElem customElem = (TIMCustomElem) elem;
                                    byte[] data = customElem.getData();
                                    // A null or zero-length payload is skipped without parsing.
                                    if (data != null && data.length != 0) {//如果不为空
                                        try {
                                            // new String(byte[]) decodes with the platform default
                                            // charset before Gson maps the text onto CommonJson.
                                            // Malformed JSON raises JsonSyntaxException, which is
                                            // caught below.
                                            String da = new String(data);
                                            Gson gson = new Gson();
                                            CommonJson commonJson = gson.fromJson(da, new TypeToken<CommonJson>() {
                                            }.getType());
                                            // The content branch takes priority: cmd is examined
                                            // only when getContent() returns null.
                                            if (commonJson.getContent() != null) {
                                                // a message with content ends the handling of this batch
                                                switch (commonJson.getContent().getBizType()) {
                                                    // Each bizType selects a target screen and at most
                                                    // one extra for showNotif. For example, bizType 2
                                                    // with objId "42" opens SharonDetailsActivity with
                                                    // sharon_id "42" above MainActivity.
                                                    case 1:
                                                        showNotif(MineAccountActivity.class, commonJson.getContent().getText(), "", "");
                                                        return;
                                                    case 2:
                                                        showNotif(SharonDetailsActivity.class, commonJson.getContent().getText(), "sharon_id", commonJson.getContent().getObjId());
                                                        return;
                                                    case 3:
                                                        showNotif(CoachStudioActivity.class, commonJson.getContent().getText(), "sharon_id", commonJson.getContent().getObjId());
                                                        return;
                                                    case 4:
                                                        // Unlike the other cases, the extra here is the id
                                                        // of the stored logged-in user, not objId from the
                                                        // message.
                                                        showNotif(CoachDetailsEditActivity.class, commonJson.getContent().getText(), "id", SpManager.getInstence().getUserInfoDetails().getId());
                                                        return;
                                                    case 5:
                                                        showNotif(CertificateActivity.class, commonJson.getContent().getText(), "", "");
                                                        return;
                                                    case 6:
                                                        showNotif(CourseDetailsActivity.class, commonJson.getContent().getText(), "courseId", commonJson.getContent().getObjId());
                                                        return;
                                                    case 7:
                                                        // The chat target is a C2C ChatInfo whose id is
                                                        // objId. Because it is neither a String nor an
                                                        // Integer, showNotif stores it with the Serializable
                                                        // overload under "kit_userInfo".
                                                        ChatInfo chatInfo = new ChatInfo();
                                                        chatInfo.setType(TIMConversationType.C2C);
                                                        chatInfo.setId(commonJson.getContent().getObjId());
                                                        showNotif(ChatContentActivity.class, commonJson.getContent().getText(), "kit_userInfo", chatInfo);
                                                        return;
                                                    case 100:
                                                        // type 1 is an Integer, so showNotif stores it as an
                                                        // int extra. Cases 20–24 and 28 below build the same
                                                        // notification.
                                                        showNotif(MainNewsActivity.class, commonJson.getContent().getText(), "type", 1);
                                                        return;
                                                    case 20:
                                                    case 21:
                                                    case 22:
                                                    case 23:
                                                    case 24:
                                                    case 28:
                                                        showNotif(MainNewsActivity.class, commonJson.getContent().getText(), "type", 1);
                                                        return;
                                                    case 25:
                                                        showNotif(MineOrderActivity.class, commonJson.getContent().getText(), "", "");
                                                        return;
                                                    case 26:
                                                        showNotif(MineCardActivity.class, commonJson.getContent().getText(), "", "");
                                                        return;
                                                    case 27:
                                                        showNotif(BuyVipActivity.class, commonJson.getContent().getText(), "", "");
                                                        return;
                                                    case 29:
                                                        // Built by hand instead of through showNotif because
                                                        // the target needs two extras, courseId and type
                                                        // "offline". The back stack is the same:
                                                        // MainActivity, then CourseDetailsActivity.
                                                        Intent intent = new Intent(MainApplication.context, CourseDetailsActivity.class);
                                                        intent.putExtra("courseId", commonJson.getContent().getObjId());
                                                        intent.putExtra("type", "offline");
                                                        NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", commonJson.getContent().getText());
                                                        return;
                                                    case 30:
                                                        showNotif(SquareDetailsActivity.class, commonJson.getContent().getText(), "sharon_id", commonJson.getContent().getObjId());
                                                        return;
                                                    case 31:
                                                        showNotif(DailyPlannedActivity.class, commonJson.getContent().getText(), "date", commonJson.getContent().getObjId());
                                                        return;
                                                    case 32:
                                                        showNotif(CoachSettleActivity.class, commonJson.getContent().getText(), "", "");
                                                        return;
                                                    case 33:
                                                        // Both intents in this stack open TranslateActivity
                                                        // with pos 2. Unlike the other cases, MainActivity
                                                        // is not placed underneath.
                                                        Intent intent33 = new Intent(MainApplication.context, TranslateActivity.class);
                                                        intent33.putExtra("pos", 2);
                                                        Intent intent_main33 = new Intent(MainApplication.context, TranslateActivity.class);
                                                        intent_main33.putExtra("pos", 2);
                                                        NotificationUniversalUtils.send(MainApplication.context, new Intent[]{intent_main33, intent33}, "系统通知", commonJson.getContent().getText());
                                                        return;
                                                    case 34:
                                                        showNotif(ConveyLightsActivity.class, commonJson.getContent().getText(), "", "");
                                                        return;
                                                    case 35:
                                                    case 36:
                                                        showNotif(BenefitResultActivity.class, commonJson.getContent().getText(), "", "");
                                                        return;
                                                    default:
                                                        // An unrecognised bizType also ends handling of the
                                                        // batch, and no notification is shown.
                                                        return;
                                                }
                                            } else if (commonJson.getCmd() != null) {
                                                // Commands are matched ignoring case. None of these
                                                // branches returns, so the loops go on to the next
                                                // message and element.
                                                if (commonJson.getCmd().equalsIgnoreCase("CustomCommentMsg")) {
                                                    Intent intent = new Intent(MainApplication.context, MainNewsActivity.class);
                                                    intent.putExtra("type", 1);
                                                    NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", commonJson.getContent().getText());
                                                    Log.e("push", "onNewMessages: " + commonJson.getContent().getText());
                                                } else if (commonJson.getCmd().equalsIgnoreCase("CustomSalonStartMsg")) {
                                                    // CustomSalonStartMsg produces a notification only
                                                    // for bizType 2 (SharonDetailsActivity with
                                                    // sharon_id) or 3 (CoachStudioActivity). Any other
                                                    // bizType sends nothing.
                                                    if (commonJson.getContent() != null) {
                                                        if (commonJson.getContent().getBizType() == 2) {
                                                            Intent intent = new Intent(MainApplication.context, SharonDetailsActivity.class);
                                                            intent.putExtra("sharon_id", commonJson.getContent().getObjId());
                                                            NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", commonJson.getContent().getText());
                                                            Log.e("push", "onNewMessages: " + commonJson.getContent().getText());
                                                        }
                                                        if (commonJson.getContent().getBizType() == 3) {
                                                            Intent intent = new Intent(MainApplication.context, CoachStudioActivity.class);
                                                            NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", commonJson.getContent().getText());
                                                            Log.e("push", "onNewMessages: " + commonJson.getContent().getText());
                                                        }
                                                    }
                                                } else if (commonJson.getCmd().equalsIgnoreCase("CoachAuditMsg")) {
                                                    // CoachAuditMsg uses a one-intent stack that opens
                                                    // MainActivity only.
                                                    Intent intent = new Intent(MainApplication.context, MainActivity.class);
                                                    NotificationUniversalUtils.send(MainApplication.context, new Intent[]{intent}, "系统通知", commonJson.getContent().getText());
                                                    Log.e("push", "onNewMessages: " + commonJson.getContent().getText());
                                                } else if (commonJson.getCmd().equalsIgnoreCase("CustomMyAccountMsg")) {
                                                    Intent intent = new Intent(MainApplication.context, MineAccountActivity.class);
                                                    NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", commonJson.getContent().getText());
                                                    Log.e("push", "onNewMessages: " + commonJson.getContent().getText());
                                                } else if (commonJson.getCmd().equalsIgnoreCase("CustomMyCertMsg")) {
                                                    Log.e("push", "onNewMessages: " + commonJson.getContent().getText());
                                                    Intent intent = new Intent(MainApplication.context, CertificateActivity.class);
                                                    NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", commonJson.getContent().getText());
                                                } else if (commonJson.getCmd().equalsIgnoreCase("CustomMyOrderMsg")) {
                                                    Log.e("push", "onNewMessages: " + commonJson.getContent().getText());
                                                    Intent intent = new Intent(MainApplication.context, MineOrderActivity.class);
                                                    NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", commonJson.getContent().getText());
                                                } else if (commonJson.getCmd().equalsIgnoreCase("CustomMyCouponMsg")) {
                                                    Log.e("push", "onNewMessages: " + commonJson.getContent().getText());
                                                    Intent intent = new Intent(MainApplication.context, MineCardActivity.class);
                                                    NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", commonJson.getContent().getText());
                                                } else {
                                                    // Any other cmd opens MainNewsActivity without the
                                                    // type extra that the CustomCommentMsg branch sets.
                                                    Intent intent = new Intent(MainApplication.context, MainNewsActivity.class);
                                                    NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", commonJson.getContent().getText());
                                                }
                                            }
                                        } catch (JsonSyntaxException e) {
                                            // Malformed JSON only prints a stack trace, and
                                            // processing continues with the next element.
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        };
        // Registration happens at the end of every init call, including each call made from
        // onRefresh.
        TUIKit.addIMEventListener(mIMEventListener);
    }

    /**
     * Builds a two-screen back stack, MainActivity with the target above it, and sends it as a
     * system notification whose text is msg. An empty key means the target gets no extra, and
     * callers then pass "" as the value.
     */
    public void showNotif(Class clas, String msg, String key, Object value) {
        Intent intent = new Intent(MainApplication.context, clas);
        if (!key.isEmpty()) {
            // The extra's type follows the runtime type of value. A String keeps its String
            // overload, so the target must read it with getStringExtra.
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                // Integers are unboxed so the target reads them with getIntExtra. For example,
                // ("type", 1) stores the int 1.
                intent.putExtra(key, (int) value);
            } else {
                // Every other value, such as the ChatInfo from bizType 7, is cast to Serializable.
                // A value that does not implement it throws ClassCastException here.
                intent.putExtra(key, (Serializable) value);
            }
        }

        // The array order sets the stack: the last intent is shown first, and Back returns to
        // MainActivity.
        NotificationUniversalUtils.send(MainApplication.context, new Intent[]{new Intent(MainApplication.context, MainActivity.class), intent}, "系统通知", msg);
    }

    @OnClick(R.id.float_vip)
    public void float_vip() {
        // The VIP float button opens the purchase screen. GetPersonalBasicInfoSuccess hides it for
        // VIP users.
        startActivity(BuyVipActivity.class, new Intent());
    }

    /**
     * Each call hands the banner a new page list and view creator. It then sets the indicator
     * drawables and a spacing of 20, and starts auto-turning pages every 8000 ms.
     */
    private void init_banner(List<MainClassifyResponse.DataBean.BannersBean> beans) {
        banner.setPages(new CustomBanner.ViewCreator<MainClassifyResponse.DataBean.BannersBean>() {
            @Override
            public View createView(Context context, int position) {
                // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, MainClassifyResponse.DataBean.BannersBean entity) {
                // Glide loads the entity's imageUrl into the page view that createView made.
                Glide.with(context).load(entity.getImageUrl()).into((ImageView) view);
            }
        }, beans)
                .setIndicatorRes(R.drawable.shape_point_select, R.drawable.shape_point_unselect)
                .setIndicatorInterval(20)
                .startTurning(8000);
        banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int i, Object o) {
                // Any exception from the cast or from starting an activity is caught and ignored,
                // so a bad banner tap does nothing.
                try {
                    MainClassifyResponse.DataBean.BannersBean dataBean = (MainClassifyResponse.DataBean.BannersBean) o;
                    // objectType chooses the target. 0 opens CoachDetailsActivity with "id", 3
                    // opens SharonDetailsActivity with "sharon_id", 4 opens CourseDetailsActivity
                    // with "courseId", and 9 opens the same screen with type "offline". Each test
                    // compares against a different constant, so at most one branch runs, and any
                    // other type does nothing.
                    if (dataBean.getObjectType() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("id", dataBean.getObjectId());
                        startActivity(CoachDetailsActivity.class, intent);
                    }
                    if (dataBean.getObjectType() == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("sharon_id", dataBean.getObjectId());
                        startActivity(SharonDetailsActivity.class, intent);
                    }
                    if (dataBean.getObjectType() == 4) {
                        Intent intent = new Intent();
                        intent.putExtra("courseId", dataBean.getObjectId());
                        startActivity(CourseDetailsActivity.class, intent);
                    }
                    if (dataBean.getObjectType() == 9) {
                        Intent intent = new Intent();
                        intent.putExtra("courseId", dataBean.getObjectId());
                        intent.putExtra("type", "offline");
                        startActivity(CourseDetailsActivity.class, intent);
                    }
                    // objectType -2 opens BannerActivity with the banner's name and url extras.
                    if (dataBean.getObjectType() == -2) {
                        Intent intent = new Intent();
                        intent.putExtra("name", dataBean.getName());
                        intent.putExtra("url", dataBean.getUrl());
                        startActivity(BannerActivity.class, intent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    @OnClick(R.id.classify_btn)
    public void classify_btn() {
        // IntentIntegrator is built with the host activity, so the scan is started for a result
        // and the result goes to that activity's onActivityResult, not to this fragment.
        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);//A set of com.google.zxing.BarcodeFormats representing types supported for scanning.
        intentIntegrator.setPrompt("请对准二维码进行扫描");//This text will be shown on the screen while scanning.
        intentIntegrator.setOrientationLocked(false);//If the desired orientation should be locked as is, or able to rotate based on the sensor input.
        intentIntegrator.setCameraId(0);//int cameraId - Which camera to use.
        intentIntegrator.setBeepEnabled(true);//boolean enabled - Whether to enable the success beep on scan.
        // ScanItActivity replaces the library's default capture screen.
        intentIntegrator.setCaptureActivity(ScanItActivity.class);
        intentIntegrator.initiateScan();
    }

    //初始化切换栏目
    public void init_online_conversation_Tab(List<GetSharonSearchResponse.DataBean.SharonLabelsBean> title) {
        // Returns when the tab bar is not bound, for example when the callback arrives after the
        // fragment's views are gone.
        if (online_conversation_tabLayout == null) {
            return;
        }
        // Tabs are rebuilt from the label list on every call, so the bar always matches the latest
        // response.
        online_conversation_tabLayout.removeAllTabs();
        online_conversation_tabLayout.setTabGravity(1);

        for (GetSharonSearchResponse.DataBean.SharonLabelsBean tit : title) {
            // Tabs are added with setSelected false, so nothing fires before the listener below is
            // attached.
            online_conversation_tabLayout.addTab(online_conversation_tabLayout.newTab().setText(tit.getName()), false);
        }

        online_conversation_tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Records the position for the more button and for reselection after the next
                // rebuild.
                sharon_tab_pos = tab.getPosition() + "";
                GetSharonSearchRequest getSharonSearchRequest = new GetSharonSearchRequest();
                getSharonSearchRequest.setPage(1);
                // This request asks for page 1 with 5 items of tabType "1" for the selected label,
                // with isMain "1".
                getSharonSearchRequest.setPageSize(5);
                getSharonSearchRequest.setTabType("1");
                getSharonSearchRequest.setLabelId(title.get(tab.getPosition()).getId());
                getSharonSearchRequest.setIsMain("1");
                // flag true and is_sharon true route the response to the conversation branch of
                // GetSharonSearchSuccess, which refreshes sharon_list.
                getSharonSearchPresenter.get_sharon_search(getSharonSearchRequest, true, true, 0);

                online_conversation_tabLayout.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // The "gym" extra opens CoachStudioActivity only once. It is overwritten with "" on the
        // host intent before the screen is started, so later rebuilds of this tab bar do not open
        // it again.
        if (getActivity().getIntent().getStringExtra("gym") != null && getActivity().getIntent().getStringExtra("gym").equals("gym")) {
            getActivity().getIntent().putExtra("gym", "");
            startActivity(CoachStudioActivity.class, new Intent());
        }
        // Reselecting the saved tab fires onTabSelected and so sends the list request. For
        // example, a saved "2" with three labels requests the items of the third label.
        online_conversation_tabLayout.getTabAt(Integer.parseInt(sharon_tab_pos)).select();
    }

    /**
     * Works like the conversation tab bar, but requests page 1 with 4 items of tabType "2". It
     * passes is_sharon false so that GetSharonSearchSuccess refreshes course_list.
     */
    public void init_excellent_course_Tab(List<GetSharonSearchResponse.DataBean.CourseLabelsBean> title) {
        if (excellent_course_tabLayout == null) {
            return;
        }
        excellent_course_tabLayout.removeAllTabs();
        excellent_course_tabLayout.setTabGravity(1);

        for (GetSharonSearchResponse.DataBean.CourseLabelsBean tit : title) {
            excellent_course_tabLayout.addTab(excellent_course_tabLayout.newTab().setText(tit.getName()), false);
        }

        excellent_course_tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                online_course_tab_pos = tab.getPosition() + "";
                GetSharonSearchRequest getSharonSearchRequest = new GetSharonSearchRequest();
                getSharonSearchRequest.setPage(1);
                getSharonSearchRequest.setPageSize(4);
                getSharonSearchRequest.setTabType("2");
                getSharonSearchRequest.setLabelId(title.get(tab.getPosition()).getId());
                getSharonSearchRequest.setIsMain("1");
                // The last argument, 0, is passed as the type parameter that
                // GetSharonSearchSuccess receives. That method does not read it.
                getSharonSearchPresenter.get_sharon_search(getSharonSearchRequest, true, false, 0);
                excellent_course_tabLayout.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        excellent_course_tabLayout.getTabAt(Integer.parseInt(online_course_tab_pos)).select();
    }

    /**
     * The offline tab bar goes through offlineCourseListPresenter with a
     * GetOfflineCourseListRequest: page 1, 4 items, the selected label and isMain "1". Its result
     * arrives in GetOfflineListSuccess.
     */
    public void init_offline_course_Tab(List<OfflineCourseLabelResponse.DataBean> title) {
        if (offline_course_tabLayout == null) {
            return;
        }
        offline_course_tabLayout.removeAllTabs();
        offline_course_tabLayout.setTabGravity(1);

        for (OfflineCourseLabelResponse.DataBean tit : title) {
            offline_course_tabLayout.addTab(offline_course_tabLayout.newTab().setText(tit.getName()), false);
        }

        offline_course_tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                offline_course_tab_pos = tab.getPosition() + "";
                GetOfflineCourseListRequest getSharonSearchRequest = new GetOfflineCourseListRequest();
                getSharonSearchRequest.setPage(1);
                getSharonSearchRequest.setPageSize(4);
                getSharonSearchRequest.setLabelId(title.get(tab.getPosition()).getId());
                getSharonSearchRequest.setIsMain("1");
                offlineCourseListPresenter.get_offline_list(getSharonSearchRequest, 0);
                offline_course_tabLayout.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // Reselecting the saved offline tab sends the first offline list request for the rebuilt
        // bar.
        offline_course_tabLayout.getTabAt(Integer.parseInt(offline_course_tab_pos)).select();
    }

    /**
     * Creates each presenter and registers this fragment as its view. Each call creates new
     * instances, so a refresh through init replaces all of them.
     */
    public void initPresenter() {
        getSharonListPresenter = new GetSharonListPresenter();
        getSharonListPresenter.setGetSharonListView(this);
        getSharonSearchPresenter = new GetSharonSearchPresenter();
        getSharonSearchPresenter.setGetSharonSearchView(this);
        getCourseListPresenter = new GetCourseListPresenter();
        getCourseListPresenter.setGetCourseListView(this);
        getBannerListPresenter = new GetBannerListPresenter();
        getBannerListPresenter.setGetBannerListView(this);
        mineInfoPresenter = new MineInfoPresenter();
        mineInfoPresenter.setMineInfoView(this);
        coachGetLicencePresenter = new CoachGetLicencePresenter();
        coachGetLicencePresenter.setCoachGetLicenceView(this);
        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);
        offlineCourseLabelPresenter = new OfflineCourseLabelPresenter();
        offlineCourseLabelPresenter.setOfflineCourseLabelView(this);
        offlineCourseListPresenter = new OfflineCourseListPresenter();
        offlineCourseListPresenter.setGetOfflineListView(this);
        mainClassifyPresenter = new MainClassifyPresenter();
        mainClassifyPresenter.setMainClassifyView(this);
    }

    @OnClick(R.id.select_btn)
    public void select_btn() {
        // Opens the search screen with no extras.
        startActivity(CircleSearchActivity.class, new Intent());
    }

    @OnClick(R.id.release_online_sharon_btn)
    public void release_online_sharon_btn() {
        // Reads the coach flag from the user details that MineInfoSuccess stored. Coaches go
        // straight to the release screen with release_online_shalon_flag 10002.
        if (SpManager.getInstence().getUserInfoDetails().isIsCoach()) {
            Intent intent = new Intent(getContext(), ReleaseOnlineShalonActivity.class);
            intent.putExtra("release_online_shalon_flag", 10002);
            startActivity(intent);
        } else {
            // For users who are not coaches, a licence status of 1 opens CoachSettleActivity. Any
            // other status shows the settle-in popup, whose confirm button opens
            // IdentityChoiceActivtity.
            if (coachGetLicenceResponse.getData().getStatus() == 1) {
                startActivity(CoachSettleActivity.class, new Intent());
            } else {
                // The popup is shown against the root layout bound as parent.
                PopWindowUI.getInstance().pop_settle_in(getActivity(), new PopWindowUI.SettleListener() {
                    @Override
                    public void settle_in() {
                        startActivity(IdentityChoiceActivtity.class, new Intent());
                    }
                }, parent);
            }
        }
    }

    @OnClick(R.id.sharon_more_btn)
    public void sharon_more_btn() {
        Intent intent = new Intent();
        // Passes the selected conversation tab as a string so the next screen can open on the same
        // label.
        intent.putExtra("pos", sharon_tab_pos);
        startActivity(SharonMoreActivity.class, intent);
    }

    @OnClick(R.id.offline_more_btn)
    public void offline_more_btn() {
        Intent intent = new Intent();
        // type "1" with the offline tab position. Course_more_btn below uses type "2" with the
        // online course tab position for the same screen.
        intent.putExtra("type", "1");
        intent.putExtra("pos", offline_course_tab_pos);
        startActivity(CourseMoreActivity.class, intent);
    }

    @OnClick(R.id.Course_more_btn)
    public void Course_more_btn() {
        Intent intent = new Intent();
        intent.putExtra("type", "2");
        intent.putExtra("pos", online_course_tab_pos);
        startActivity(CourseMoreActivity.class, intent);
    }

    /**
     * Refreshes the home data each time the fragment resumes. MainClassifySuccess fills the label
     * grid, banner and three content grids from this one request.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainClassifyRequest mainClassifyRequest = new MainClassifyRequest();
        // Without a stored origin the request is sent with an empty originId, not null.
        mainClassifyRequest.setOriginId(SpManager.getInstence().getOrigins() == null ? "" : SpManager.getInstence().getOrigins().getId());
        mainClassifyPresenter.main_classify(mainClassifyRequest);
        // The account info is re-fetched so that the coach flag and button images follow any
        // change made on other screens.
        mineInfoPresenter.get_mine_info(SpManager.getInstence().getUserInfo().getToken());
    }

    @Override
    public void GetSharonListSuccess(GetSharonListResponse loginResponse) {
    }

    /**
     * Shows the error, empties sharon_list and shows the conversation no-data layout.
     */
    @Override
    public void GetSharonListFailed(String message) {
        ToastUtils.showToast(message);
        sharon_list.clear();
        online_conversation_not_data_layout.setVisibility(View.VISIBLE);
    }

    /**
     * flag true means a tab's list request: is_sharon picks either the conversation list or the
     * course list, which is refilled in place before its adapter is notified. flag false means the
     * response carries the label lists, and each tab bar is rebuilt only when its list is
     * non-empty.
     */
    @Override
    public void GetSharonSearchSuccess(GetSharonSearchResponse getSharonSearchResponse, boolean flag, boolean is_sharon, int type) {
        if (flag) {
            if (is_sharon) {
                sharon_list.clear();
                sharon_list.addAll(getSharonSearchResponse.getData().getSharon().getItems());
                // An empty item list shows the no-data layout. One or more items hide it.
                if (getSharonSearchResponse.getData().getSharon().getItems().size() > 0) {
                    online_conversation_not_data_layout.setVisibility(View.GONE);
                } else {
                    online_conversation_not_data_layout.setVisibility(View.VISIBLE);
                }
                sharonListAdapter.notifyDataSetChanged();
            } else {
                course_list.clear();
                course_list.addAll(getSharonSearchResponse.getData().getCourse().getItems());
                if (getSharonSearchResponse.getData().getCourse().getItems().size() > 0) {
                    excellent_course_not_data_bg_layout.setVisibility(View.GONE);
                } else {
                    excellent_course_not_data_bg_layout.setVisibility(View.VISIBLE);
                }
                excellentCourseListAdapter.notifyDataSetChanged();
            }

        } else {
            // Empty label lists leave the existing tab bars as they are.
            if (getSharonSearchResponse.getData().getSharonLabels().size() > 0) {
                init_online_conversation_Tab(getSharonSearchResponse.getData().getSharonLabels());
            }
            if (getSharonSearchResponse.getData().getCourseLabels().size() > 0) {
                init_excellent_course_Tab(getSharonSearchResponse.getData().getCourseLabels());
            }
        }
    }

    @Override
    public void GetSharonSearchFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetOriginSharonSearchSuccess(ClassifyContentResponse loginResponse, int type) {

    }

    @Override
    public void GetOriginSharonSearchFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetCourseListSuccess(GetCourseListResponse loginResponse) {
    }

    @Override
    public void GetCourseListFailed(String message) {
        // Shows the error, empties course_list and shows the course no-data layout.
        ToastUtils.showToast(message);
        course_list.clear();
        excellent_course_not_data_bg_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetBannerListSuccess(GetBannerListResponse getBannerListResponse) {
    }

    @Override
    public void GetBannerListFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Stores the returned user details in SpManager for release_online_sharon_btn and the bizType
     * 4 notification.
     */
    @Override
    public void MineInfoSuccess(MineInfoResponse loginResponse) {
        // Returns before storing anything if the views are not bound. In that case the stored user
        // details stay as they were.
        if (coaching_studio_btn == null || settle_in_layout == null) {
            return;
        }
        SpManager.getInstence().setUserInfoDetails(loginResponse.getData());
        // Both branches apply the same button images and make sharon_btn visible.
        if (loginResponse.getData().isIsCoach()) {
            release_online_sharon_btn.setBackgroundResource(R.mipmap.coach_talk_btn);
            release_online_sharon_btn_bg.setBackgroundResource(R.mipmap.coach_talk_img);
            sharon_btn.setVisibility(View.VISIBLE);
        } else {
            release_online_sharon_btn.setBackgroundResource(R.mipmap.coach_talk_btn);
            release_online_sharon_btn_bg.setBackgroundResource(R.mipmap.coach_talk_img);
            sharon_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.coaching_studio_btn)
    public void coaching_studio_btn() {
        startActivity(CoachStudioActivity.class, new Intent());
    }

    @Override
    public void MineInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Re-runs init and onResume, then ends the refresh indicator. finishRefresh does not depend on
     * any of the success or failure callbacks in this class.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        init();
        onResume();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void CoachGetLicenceSuccess(CoachGetLicenceResponse coachGetLicenceResponse) {
        // Kept for release_online_sharon_btn. A later response replaces it.
        this.coachGetLicenceResponse = coachGetLicenceResponse;
    }

    @Override
    public void CoachGetLicenceFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
        // Kept for the screens that read the stored profile (VIP prices, the liker shown on a post).
        SpManager.getInstence().setPersonalBasicInfo(getPersonalBasicInfoResponse);
        // INVISIBLE hides the VIP button but keeps its space in the layout, so the views around it
        // do not move.
        if (getPersonalBasicInfoResponse.getData().isIsVip()) {
            float_vip.setVisibility(View.INVISIBLE);
        } else {
            float_vip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void GetPersonalBasicInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void OfflineCourseLabelSuccess(OfflineCourseLabelResponse offlineCourseLabelResponse) {
        // The offline tab bar is rebuilt only when at least one label is returned. Otherwise the
        // old bar stays.
        if (offlineCourseLabelResponse.getData().size() > 0) {
            init_offline_course_Tab(offlineCourseLabelResponse.getData());
        }
    }

    @Override
    public void OfflineCourseLabelFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetOfflineListSuccess(OfflineCourseListResponse offlineCourseListResponse, int type) {
        // The contents are replaced, not appended, since each tab request asks for page 1.
        offline_courses_list.clear();
        offline_courses_list.addAll(offlineCourseListResponse.getData().getRows());
        // An empty row list shows the offline no-data layout. Any rows hide it.
        if (offlineCourseListResponse.getData().getRows().size() > 0) {
            offline_course_not_data_bg_layout.setVisibility(View.GONE);
        } else {
            offline_course_not_data_bg_layout.setVisibility(View.VISIBLE);
        }
        offlineCourseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetOfflineListFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Applies the one home response to every section. Labels are replaced only when present. The
     * stored origin may be updated. The banner and the three grids are always rebuilt from the
     * response's lists.
     */
    @Override
    public void MainClassifySuccess(MainClassifyResponse mainClassifyResponse) {
        //栏目
        if (mainClassifyResponse.getData().getLabels() != null && mainClassifyResponse.getData().getLabels().size() > 0) {
            // A null or empty label list keeps the previous grid contents instead of clearing
            // them.
            orgins_list = mainClassifyResponse.getData().getLabels();
            areaClassifyAdapter.setNewData(orgins_list);
            areaClassifyAdapter.notifyDataSetChanged();
        }
        //区域
        if (SpManager.getInstence().getOrigins() != null && mainClassifyResponse.getData().getOrigins().size() > 0) {
            SpManager.getInstence().setOrigins(mainClassifyResponse.getData().getOrigins().get(0));
        }

        // This size test accepts any list, empty included, so the banner gets a new page set on
        // every success.
        if (mainClassifyResponse.getData().getBanners().size() >= 0) {
            init_banner(mainClassifyResponse.getData().getBanners());
        }

        //会话
        if (mainClassifyResponse.getData().getSharons().size() >= 0) {
            // The conversations are converted into the shared item bean type and set on their
            // adapter. An empty result makes the adapter show the empty view attached in init.
            main_new_sharon_list = DataBeanUtils.toSharonBean(mainClassifyResponse.getData().getSharons());
            mainNewSharonAdapter.setNewData(main_new_sharon_list);
            mainNewSharonAdapter.notifyDataSetChanged();
        }
        //课程
        if (mainClassifyResponse.getData().getCourses().size() >= 0) {
            // The online courses go through the same conversion and replacement.
            main_new_course_list = DataBeanUtils.toCourseBean(mainClassifyResponse.getData().getCourses());
            mainNewCourseAdapter.setNewData(main_new_course_list);
            mainNewCourseAdapter.notifyDataSetChanged();
        }

        //线下课程
        if (mainClassifyResponse.getData().getOfflineCourses().size() >= 0) {
            // The offline courses are converted with their own DataBeanUtils method and set on the
            // offline grid's adapter, replacing the list that adapter was created with.
            main_new_offline_course_list = DataBeanUtils.toOfflineCourseBean(mainClassifyResponse.getData().getOfflineCourses());
            mainNewOfflineCourseAdapter.setNewData(main_new_offline_course_list);
            mainNewOfflineCourseAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void MainClassifyFailed(String message) {
        // A failure only shows the message. Every section keeps whatever it last displayed.
        ToastUtils.showToast(message);
    }
}
