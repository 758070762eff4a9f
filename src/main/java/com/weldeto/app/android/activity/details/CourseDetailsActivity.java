/*
 * Shows one course's detail page, either an online course or an offline training course, and runs
 * its sign-up, payment, sharing and comment actions. onResume rebuilds the views through initView,
 * reads the intent's "type" extra to pick the online or offline mode, and asks the matching
 * presenter for details. Each presenter reports back through one of the view callbacks this
 * activity implements. Those callbacks store the response in a field, fill the price, button and
 * comment views, and start the next request in the chain. The purchase chain runs start_room_btn,
 * then coupon types, coupon count and pay info, then either the coin payment screen or a
 * zero-money order, and a successful order or sign reloads the details. The online response, the
 * offline response, the comment list, the comment page counter and the isOffline flag are shared
 * by all these callbacks.
 */
package com.weldeto.app.android.activity.details;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.CommentActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.activity.pay.CoachCoinActivity;
import com.weldeto.app.android.adapter.ContentsListAdapter;
import com.weldeto.app.android.adapter.CourseDetailsCommentListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.CourseContentsBean;
import com.weldeto.app.android.bean.CourseContentsItemBean;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CouponTypePresenter;
import com.weldeto.app.android.rxjava.presenter.CourseCommentLikePresenter;
import com.weldeto.app.android.rxjava.presenter.CourseContentsPresenter;
import com.weldeto.app.android.rxjava.presenter.DeleteCourseCommentPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCouponNumPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCourseDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCourseOfflinePosterNewPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoursePosterNewPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPayInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPosterTwoCodePresenter;
import com.weldeto.app.android.rxjava.presenter.OfflineCourseDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.PayOrderPresenter;
import com.weldeto.app.android.rxjava.presenter.PaySignPresenter;
import com.weldeto.app.android.rxjava.request.CouponTypeRequest;
import com.weldeto.app.android.rxjava.request.CourseCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.DeleteCourseCommentIdRequest;
import com.weldeto.app.android.rxjava.request.GetCouponNumRequest;
import com.weldeto.app.android.rxjava.request.GetCourseDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.request.GetPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.OfflineCourseDetailsRequest;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.request.PaySignRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CouponTypeResponse;
import com.weldeto.app.android.rxjava.response.CourseCommentLikeResponse;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.response.GetCourseDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseDetailsResponse;
import com.weldeto.app.android.rxjava.response.OfflineCoursePosterResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.view.CouponTypeView;
import com.weldeto.app.android.rxjava.view.CourseCommentLikeView;
import com.weldeto.app.android.rxjava.view.CourseContentsView;
import com.weldeto.app.android.rxjava.view.DeleteCourseCommentView;
import com.weldeto.app.android.rxjava.view.GetCouponNumView;
import com.weldeto.app.android.rxjava.view.GetCourseDetailsView;
import com.weldeto.app.android.rxjava.view.GetCourseOfflinePosterNewView;
import com.weldeto.app.android.rxjava.view.GetCoursePosterNewView;
import com.weldeto.app.android.rxjava.view.GetCoursePosterTwoCodeView;
import com.weldeto.app.android.rxjava.view.GetPayInfoView;
import com.weldeto.app.android.rxjava.view.GetPosterTwoCodeView;
import com.weldeto.app.android.rxjava.view.OfflineCourseDetailsView;
import com.weldeto.app.android.rxjava.view.OfflineCoursePosterView;
import com.weldeto.app.android.rxjava.view.PayOrderView;
import com.weldeto.app.android.rxjava.view.PaySignView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.app.android.utils.CalculatePopWindowPos;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.MImageGetter;
import com.weldeto.app.android.widget.PopupWindowShare;
import com.weldeto.app.android.widget.PosterNewDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every presenter created in initPresenter is bound to this activity as its view, so each network
 * result arrives here as a Success or Failed call. Sharing is backed by two poster paths, the
 * customization poster dialog and the two-code poster dialog, and the player callbacks come from
 * SuperPlayerView.
 */
public class CourseDetailsActivity extends BaseActivity implements GetCourseDetailsView, GetPosterTwoCodeView,
        PayOrderView, CourseContentsView, OnLoadMoreListener, OnRefreshListener,
        DeleteCourseCommentView, CourseCommentLikeView, SuperPlayerView.OnSuperPlayerViewCallback, GetPayInfoView,
        GetCouponNumView, CouponTypeView, GetCoursePosterTwoCodeView , OfflineCoursePosterView,OfflineCourseDetailsView,
        PaySignView, GetCoursePosterNewView, GetCourseOfflinePosterNewView{

    /**
     * Presenters are rebuilt and rebound on every initView call, which onResume makes each time
     * the activity returns to the foreground, so a reference taken before a resume may not be the
     * one that delivers the next result.
     */
    GetCourseDetailsPresenter getCourseDetailsPresenter;
    GetCoursePosterNewPresenter getCoursePosterNewPresenter;
    GetPosterTwoCodePresenter getPosterTwoCodePresenter;
    PayOrderPresenter payOrderPresenter;
    CourseContentsPresenter courseContentsPresenter;
    DeleteCourseCommentPresenter deleteCourseCommentPresenter;
    OfflineCourseDetailsPresenter offlineCourseDetailsPresenter;
    CourseCommentLikePresenter courseCommentLikePresenter;
    GetPayInfoPresenter getPayInfoPresenter;
    GetCouponNumPresenter getCouponNumPresenter;
    CouponTypePresenter couponTypePresenter;
    GetCourseOfflinePosterNewPresenter getCourseOfflinePosterNewPresenter;
    PaySignPresenter paySignPresenter;
    @BindView(R.id.player)
    SuperPlayerView playerView;
    /**
     * Set only by a details success whose video URL is not the empty string. When the URL is
     * empty, player_start is hidden instead, so the play handler is not reachable with this field
     * unset through the normal screen.
     */
    SuperPlayerModel model2;
    @BindView(R.id.player_layout)
    RelativeLayout playerLayout;
    @BindView(R.id.thumb_layout)
    RelativeLayout thumb_layout;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.player_start)
    ImageView player_start;
    @BindView(R.id.start_room_btn)
    TextView start_room_btn;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.activity_price)
    TextView activity_price;
    @BindView(R.id.vipPirce)
    TextView vipPirce;
    @BindView(R.id.vipPrice_icon)
    ImageView vipPrice_icon;
    @BindView(R.id.online_count)
    TextView online_count;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.manuscript)
    TextView manuscript;
    @BindView(R.id.timer_layout)
    LinearLayout timerLayout;
    @BindView(R.id.price_free)
    TextView price_free;
    /**
     * Holds the most recent pay-info result. GetPayInfoSuccess assigns it before it decides
     * between the coin payment screen and a zero-money order.
     */
    GetPayInfoResponse getPayInfoResponse;
    @BindView(R.id.kecheng_tv)
    TextView kechengTv;
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    @BindView(R.id.write_comment_btn)
    TextView write_comment_btn;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.price_dou)
    TextView price_dou;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.contents)
    RecyclerView contents;
    @BindView(R.id.introduction_layout)
    LinearLayout introduction_layout;
    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    @BindView(R.id.activity_price_layout)
    ConstraintLayout activity_price_layout;
    @BindView(R.id.course_layout)
    LinearLayout courseLayout;
    @BindView(R.id.offline_course_layout)
    LinearLayout offlineCourseLayout;
    @BindView(R.id.offline_online_count)
    TextView offlineOnlineCount;
    @BindView(R.id.offline_online_all_count)
    TextView offlineOnlineAllCount;
    @BindView(R.id.vip_price_tv)
    TextView vip_price_tv;
    @BindView(R.id.activity_price_tv)
    TextView activity_price_tv;
    /**
     * Kept as fields so GetCourseDetailsSuccess and DeleteCourseCommentSuccess can rewrite the
     * comment tab's label with the current count after the tabs are built.
     */
    XTabLayout.Tab tabLayout_details;
    XTabLayout.Tab tabLayout_contents;
    XTabLayout.Tab tabLayout_comment;
    GetCouponNumResponse baseResponse;
    private PopupWindowShare popupWindow;
    PosterShareBean posterShareBean;
    ShareBean shareBean;
    /**
     * Latest online course details, or null until the first online details success arrives.
     * share_btn, start_room_btn and the share popup test it for null and do nothing without it.
     */
    GetCourseDetailsResponse getSharonDetailsResponse;
    /**
     * Latest offline course details, or null until OfflineCourseDetailsSuccess runs. The offline
     * branches of the purchase chain read its id and prices.
     */
    OfflineCourseDetailsResponse offlineCourseDetailsResponse;
    /**
     * Comment rows shown by the comment adapter. A refresh replaces this list with the response's
     * list, and a load-more appends to it. Delete and like callbacks index into it by adapter
     * position, so it must stay the same list the adapter holds.
     */
    List<GetCourseDetailsResponse.DataBean.CommentsBean.ListBean> listBeans;
    CourseDetailsCommentListAdapter courseDetailsCommentListAdapter;
    /**
     * Top-level chapter entries for the contents tab. Each entry carries its lesson entries as sub
     * items, and CourseContentsSuccess replaces the whole list on every load.
     */
    ArrayList<MultiItemEntity> itemEntities;
    ContentsListAdapter contentsListAdapter;
    private final int OP_SYSTEM_ALERT_WINDOW = 24;
    /**
     * Referrer id that is forwarded on the first online details request and on zero-money orders
     * and coin payments. It is empty unless initView finds that the session's stored id matches
     * this screen's courseId.
     */
    String referrerId = "";
    /**
     * Next comment page to request, starting at 1. Each online details success adds one, so after
     * page 1 loads it holds 2 and onLoadMore asks for page 2. Refresh, pay-order success and
     * pay-sign success set it back to 1 before reloading.
     */
    private int page = 1;
    /**
     * Passed through the details presenter and handed back in GetCourseDetailsSuccess, where
     * LOAD_TYPE_MORE appends the returned comments and any other value replaces them.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    /**
     * Total comment count taken from the last online details response. Deleting a top-level
     * comment lowers it by one, without going below zero, for the tab label.
     */
    int comment_count;
    boolean iscoupon=false;
    /**
     * Set to true in onResume when the intent's "type" extra is "offline", and not set back to
     * false anywhere in this class. Share, purchase, pay-info, coupon and reload code all branch
     * on it.
     */
    private boolean isOffline= false;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_course_details;
    }

    /**
     * Left empty because view setup happens in initView and data loading happens in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    /**
     * Called from onResume on every resume, not once. Everything it builds, including presenters,
     * tabs, adapters and share beans, is recreated each time, and the data requests that follow in
     * onResume refill the new adapters.
     */
    @Override
    public void initView() {
        initPresenter();
        player_init();
        mRefreshLayout.setOnRefreshListener(this);
        playerView.setPlayerViewCallback(this);
        // New tab objects are created before the old ones are removed. The fields then point at
        // the tabs that are actually attached.
        tabLayout_details = tabLayout.newTab();
        tabLayout_contents = tabLayout.newTab();
        tabLayout_comment = tabLayout.newTab();
        // Clears the tabs from any earlier resume. Without this, each resume would add three more
        // tabs.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout_details.setText("详情"), true);
        tabLayout.addTab(tabLayout_contents.setText("目录"), false);
        tabLayout.addTab(tabLayout_comment.setText("留言"), false);
        // Tab positions follow the order the tabs were added: 0 shows the introduction, 1 the
        // contents list, 2 the comment area. This listener turns load-more on for position 2
        // alone, because only comments are paged.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        introduction_layout.setVisibility(View.VISIBLE);
                        contents.setVisibility(View.GONE);
                        comment_layout.setVisibility(View.GONE);
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case 1:
                        introduction_layout.setVisibility(View.GONE);
                        contents.setVisibility(View.VISIBLE);
                        comment_layout.setVisibility(View.GONE);
                        mRefreshLayout.setEnableLoadMore(false);
                        break;
                    case 2:
                        introduction_layout.setVisibility(View.GONE);
                        contents.setVisibility(View.GONE);
                        comment_layout.setVisibility(View.VISIBLE);
                        mRefreshLayout.setEnableLoadMore(true);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // listBeans may still be null on the first build. The list is handed to the adapter later
        // through setNewData when the first refresh result arrives.
        courseDetailsCommentListAdapter = new CourseDetailsCommentListAdapter(listBeans, this,
                new CourseDetailsCommentListAdapter.OnlineCoachingNeedsCallback() {
                    // Sends a like toggle for the tapped comment. The id and position travel
                    // through the presenter and come back in CourseCommentLikeSuccess, which
                    // updates the same row.
                    @Override
                    public void chat_layout_listener(String id, int position) {
                        CourseCommentLikeRequest courseCommentLikeRequest = new CourseCommentLikeRequest();
                        courseCommentLikeRequest.setCourseCommentId(id);
                        courseCommentLikePresenter.course_comment_like(courseCommentLikeRequest, id, position);
                    }

                    // Opens the profile screen of the commenter whose avatar was tapped, passing
                    // the id under the "id" extra.
                    @Override
                    public void img_onclick(String id) {
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        startActivity(MineCenterActivtity.class, intent);
                    }

                    // Deletes a reply inside a comment. position is the parent comment's row and
                    // child_pos is the reply's index in that comment's replies, and both are
                    // returned in DeleteCourseCommentSuccess.
                    @Override
                    public void delete_child_click(String id, int position, int child_pos) {
                        DialogUI.getInstance().DeleteSharonDialog(CourseDetailsActivity.this, new DialogUI.DialogListener() {
                            @Override
                            public void onPositiveListener(Dialog dialog) {

                            }

                            // The deletion runs from the negative listener, and the positive
                            // listener does nothing. The dialog's negative button is therefore the
                            // one that confirms the delete.
                            @Override
                            public void onNagtiveListener(Dialog dialog) {
                                DeleteCourseCommentIdRequest deleteSharonCommentIdRequest = new DeleteCourseCommentIdRequest();
                                deleteSharonCommentIdRequest.setCourseCommentId(id);
                                deleteCourseCommentPresenter.delete_course_comment_id(deleteSharonCommentIdRequest, position, child_pos);
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
        // Handles the delete button on a top-level comment row. Other child view ids fall through
        // the switch with no action.
        courseDetailsCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_btn:
                        DialogUI.getInstance().DeleteSharonDialog(CourseDetailsActivity.this, new DialogUI.DialogListener() {
                            @Override
                            public void onPositiveListener(Dialog dialog) {

                            }

                            @Override
                            public void onNagtiveListener(Dialog dialog) {
                                DeleteCourseCommentIdRequest deleteSharonCommentIdRequest = new DeleteCourseCommentIdRequest();
                                // The comment id is read from listBeans at the clicked position
                                // when the dialog button is pressed, so the list must not have
                                // shifted between the click and the confirmation.
                                deleteSharonCommentIdRequest.setCourseCommentId( listBeans.get(position).getId());
                                // A child position of -1 marks a top-level delete.
                                // DeleteCourseCommentSuccess checks for a negative value to remove
                                // the whole row instead of a reply.
                                deleteCourseCommentPresenter.delete_course_comment_id(deleteSharonCommentIdRequest, position, -1);
                                dialog.dismiss();
                            }
                        }).show();

                        break;

                }
            }
        });
        // Inflated against the list's parent so layout params resolve, but not attached, because
        // the adapter adds it itself when the comment list is empty.
        View empty = LayoutInflater.from(CourseDetailsActivity.this)
                .inflate(R.layout.recyclerview_empty, (ViewGroup) comment_list.getParent(), false);
        courseDetailsCommentListAdapter.setEmptyView(empty);
        // Vertical scrolling is switched off so every comment row is laid out in full and the
        // surrounding refresh layout does the scrolling.
        comment_list.setLayoutManager(new LinearLayoutManager(CourseDetailsActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for manage horizontal scroll
                return false;
            }
        });
        comment_list.setAdapter(courseDetailsCommentListAdapter);
        // Turning off nested scrolling keeps the list from taking scroll gestures away from the
        // outer container.
        comment_list.setNestedScrollingEnabled(false);
        contents.setLayoutManager(new LinearLayoutManager(CourseDetailsActivity.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for manage horizontal scroll
                return false;
            }
        });
        // Starts empty, and CourseContentsSuccess replaces it once the contents request returns.
        itemEntities = new ArrayList<>();
        contentsListAdapter = new ContentsListAdapter(itemEntities, CourseDetailsActivity.this);
        contents.setAdapter(contentsListAdapter);
        // Default share data with type "1". The details callbacks overwrite both beans with
        // course-specific values once details arrive.
        shareBean = new ShareBean();
        shareBean.setType("1");
        posterShareBean = new PosterShareBean();
        // The launching intent must carry a "courseId" extra. A referrer stored in the session is
        // taken over only when the session's stored id names this same course.
        if (getIntent().getStringExtra("courseId").equals(SessionManager.getInstance().getId())) {
            referrerId = SessionManager.getInstance().getReferrerId();
        }
        // The session's referrer, id and type are cleared right after being read, so a pending
        // referral is consumed once. On later resumes the comparison no longer matches, and the
        // field keeps the value taken first.
        SessionManager.getInstance().setReferrerId("");
        SessionManager.getInstance().setId("");
        SessionManager.getInstance().setType("");
    }

    /**
     * No setup is done here; the player model is built in the details callbacks once a video URL
     * is known.
     */
    public void player_init() {

    }

    /**
     * Creates each presenter and registers this activity as its view. This must run before any
     * request, because every presenter field is used without a null check.
     */
    public void initPresenter() {
        getCourseDetailsPresenter = new GetCourseDetailsPresenter();
        getCourseDetailsPresenter.setGetCourseDetailsView(this);
        getPosterTwoCodePresenter = new GetPosterTwoCodePresenter();
        getPosterTwoCodePresenter.setGetPosterTwoCodeView(this);
        getCoursePosterNewPresenter = new GetCoursePosterNewPresenter();
        getCoursePosterNewPresenter.setGetCoursePosterNewView(this);
        payOrderPresenter = new PayOrderPresenter();
        payOrderPresenter.setPayOrderView(this);
        courseContentsPresenter = new CourseContentsPresenter();
        courseContentsPresenter.setCourseContentsView(this);
        deleteCourseCommentPresenter = new DeleteCourseCommentPresenter();
        deleteCourseCommentPresenter.setDeleteCourseCommentView(this);
        courseCommentLikePresenter = new CourseCommentLikePresenter();
        courseCommentLikePresenter.setCourseCommentLikeView(this);
        getPayInfoPresenter = new GetPayInfoPresenter();
        getPayInfoPresenter.setGetPayInfoView(this);
        getCouponNumPresenter = new GetCouponNumPresenter();
        getCouponNumPresenter.setGetCouponNumView(this);
        couponTypePresenter = new CouponTypePresenter();
        couponTypePresenter.setCouponTypeView(this);
        getCourseOfflinePosterNewPresenter = new GetCourseOfflinePosterNewPresenter();
        getCourseOfflinePosterNewPresenter.setGetCourseOfflinePosterNewView(this);
        offlineCourseDetailsPresenter = new OfflineCourseDetailsPresenter();
        offlineCourseDetailsPresenter.setOfflineCourseDetailsView(this);
        paySignPresenter = new PaySignPresenter();
        paySignPresenter.setPaySignView(this);
    }

    /**
     * Requests a customization poster for the current course. Offline mode uses the offline
     * response, online mode uses the online response, and the call does nothing until the matching
     * response has loaded. The share URL embeds the course id and the signed-in user's id as
     * referrerId.
     */
    @OnClick(R.id.share_btn)
    public void share_btn() {
        if (isOffline) {
            if (offlineCourseDetailsResponse != null) {
                GetSharonPosterTwoCodeRequest offlineCoursePosterRequest = new GetSharonPosterTwoCodeRequest();
                offlineCoursePosterRequest.setId(offlineCourseDetailsResponse.getData().getId());
                offlineCoursePosterRequest.setUrl("https://app.example/app-vip/#/trainingInfo?courseId=" + offlineCourseDetailsResponse.getData().getId() + "&referrerId=" + SpManager.getInstence().getUserInfoDetails().getId()
                );
                // The result arrives in GetCourseOfflinePosterNewSuccess, which opens the poster
                // dialog.
                getCourseOfflinePosterNewPresenter.get_course_offline_poster_new(offlineCoursePosterRequest);
            }
        } else {
            if (getSharonDetailsResponse != null) {
                GetSharonPosterTwoCodeRequest getCoursePosterTwoCodeRequest = new GetSharonPosterTwoCodeRequest();
                getCoursePosterTwoCodeRequest.setUrl("https://app.example/app-web/#/pages/courseShare/courseShare?&courseId=" + getSharonDetailsResponse.getData().getId() + "&referrerId=" + SpManager.getInstence().getUserInfoDetails().getId());
                getCoursePosterTwoCodeRequest.setId(getSharonDetailsResponse.getData().getId());
                // The result arrives in GetCoursePosterNewSuccess.
                getCoursePosterNewPresenter.get_course_poster_new(getCoursePosterTwoCodeRequest);
            }
        }
    }

    /**
     * Main action button. It branches on mode, on whether the user is the course's coach, on
     * whether the course is already paid, and on how the regular, activity and VIP prices compare.
     * Paid routes start with a coupon-type query, free ones go straight to pay_sign or a
     * zero-money pay_order, and the study routes open the study screen.
     */
    @OnClick(R.id.start_room_btn)
    public void start_room_btn() {
        // Does nothing until the details for the current mode have loaded, since every branch
        // below reads that response.
        if (isOffline ? offlineCourseDetailsResponse == null : getSharonDetailsResponse == null) {
            return;
        }
        // The preview player is paused and released before any navigation or payment, so it is
        // stopped when the user leaves for another screen.
        playerView.onPause();
        playerView.release();
        if (isOffline) {
            // For the offline coach, the button makes a sign-up poster by reusing share_btn.
            // OfflineCourseDetailsSuccess hides the button for the coach, so this branch runs only
            // if it is shown some other way.
            if (SpManager.getInstence().getUserInfoDetails().getId().equals(offlineCourseDetailsResponse.getData().getCoachId())) {
                share_btn();
            } else {
                // An offline course that is already paid needs no action; the label set in
                // OfflineCourseDetailsSuccess shows the signed-up state.
                if (offlineCourseDetailsResponse.getData().isPaid()) {
                    // Already signed up, nothing to do
                } else {
                    // Equal activity and regular prices mean no activity discount, so VIP status
                    // decides. For example, with price 100, activity price 100 and a VIP user with
                    // VIP price 0, the code calls pay_sign. For a non-VIP user with price 0, it
                    // places a zero-money order instead.
                    if (offlineCourseDetailsResponse.getData().getActivityPrice() == offlineCourseDetailsResponse.getData().getPrice()) {
                        if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip()) {
                            // A positive VIP price still costs money, so the coupon-type lookup
                            // starts the paid chain with coupon type "4" for offline courses.
                            if (offlineCourseDetailsResponse.getData().getVipPrice() > 0) {
                                CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                                couponTypeRequest.setId(offlineCourseDetailsResponse.getData().getId());
                                couponTypeRequest.setType("4");
                                couponTypePresenter.coupon_type(couponTypeRequest);
                            } else {
                                // A VIP price of zero lets a VIP sign up directly with object type
                                // "9", without an order. PaySignSuccess then reloads the details.
                                PaySignRequest paySignRequest = new PaySignRequest();
                                paySignRequest.setObjectType("9");
                                paySignRequest.setObjectId(offlineCourseDetailsResponse.getData().getId());
                                paySignPresenter.pay_sign(paySignRequest);
                            }
                        } else {
                            // A non-VIP user with a positive price goes through the coupon chain,
                            // just like a VIP user who has to pay.
                            if (offlineCourseDetailsResponse.getData().getPrice() > 0) {
                                CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                                couponTypeRequest.setId(offlineCourseDetailsResponse.getData().getId());
                                couponTypeRequest.setType("4");
                                couponTypePresenter.coupon_type(couponTypeRequest);
                            } else {
                                // The course is free for this user, so an order is placed with
                                // money "0", pay type "1" and the stored referrerId.
                                // PayOrderSuccess reloads the details so the paid state shows.
                                PayOrderRequest payOrderRequest = new PayOrderRequest();
                                payOrderRequest.setMoney("0");
                                payOrderRequest.setObjectId(offlineCourseDetailsResponse.getData().getId());
                                payOrderRequest.setObjectType("9");
                                payOrderRequest.setPayType("1");
                                payOrderRequest.setReferrerId(referrerId);
                                payOrderPresenter.pay_order(payOrderRequest);
                            }
                        }
                    } else {
                        // When the activity price differs from the regular price, the activity
                        // price alone decides. For example, price 100 with activity price 80
                        // starts the coupon chain, and activity price 0 signs the user up
                        // directly.
                        if (offlineCourseDetailsResponse.getData().getActivityPrice() > 0) {
                            CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                            couponTypeRequest.setId(offlineCourseDetailsResponse.getData().getId());
                            couponTypeRequest.setType("4");
                            couponTypePresenter.coupon_type(couponTypeRequest);
                        } else {
                            PaySignRequest paySignRequest = new PaySignRequest();
                            paySignRequest.setObjectType("9");
                            paySignRequest.setObjectId(offlineCourseDetailsResponse.getData().getId());
                            paySignPresenter.pay_sign(paySignRequest);
                        }
                    }
                }
            }
        } else {
            // The online coach skips payment. A "switch_course" broadcast with the course id is
            // sent, then the study screen opens with the id under "id".
            if (SpManager.getInstence().getUserInfoDetails().getId().equals(getSharonDetailsResponse.getData().getCoachId())) {
                Intent intent = new Intent();
                intent.putExtra("id", getSharonDetailsResponse.getData().getId());
                Intent intent1 = new Intent();
                // The NEW_TASK flag is set on the study intent in this branch. In the paid branch
                // below, the flag is set on the broadcast intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setAction("switch_course");
                intent1.putExtra("course", getSharonDetailsResponse.getData().getId());
                sendBroadcast(intent1);
                startActivity(VideoNewStudyActivity.class, intent);
            } else {
                // A paid online course opens the study screen, with the same broadcast sent first.
                if (getSharonDetailsResponse.getData().isPaid()) {
                    Intent intent = new Intent();
                    intent.putExtra("id", getSharonDetailsResponse.getData().getId());
                    Intent intent1 = new Intent();
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setAction("switch_course");
                    intent1.putExtra("course", getSharonDetailsResponse.getData().getId());
                    sendBroadcast(intent1);
                    startActivity(VideoNewStudyActivity.class, intent);
                } else {
                    // Same price decision as the offline branch, but with coupon type "3" and
                    // object type "4" for online courses.
                    if (getSharonDetailsResponse.getData().getActivityPrice() == getSharonDetailsResponse.getData().getPrice()) {
                        if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip()) {
                            if (getSharonDetailsResponse.getData().getVipPrice() > 0) {
                                CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                                couponTypeRequest.setId(getSharonDetailsResponse.getData().getId());
                                couponTypeRequest.setType("3");
                                couponTypePresenter.coupon_type(couponTypeRequest);
                            } else {
                                PaySignRequest paySignRequest = new PaySignRequest();
                                paySignRequest.setObjectType("4");
                                paySignRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                                paySignPresenter.pay_sign(paySignRequest);
                            }
                        } else {
                            if (getSharonDetailsResponse.getData().getPrice() > 0) {
                                CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                                couponTypeRequest.setId(getSharonDetailsResponse.getData().getId());
                                couponTypeRequest.setType("3");
                                couponTypePresenter.coupon_type(couponTypeRequest);
                            } else {
                                PayOrderRequest payOrderRequest = new PayOrderRequest();
                                payOrderRequest.setMoney("0");
                                payOrderRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                                payOrderRequest.setObjectType("4");
                                payOrderRequest.setPayType("1");
                                payOrderRequest.setReferrerId(referrerId);
                                payOrderPresenter.pay_order(payOrderRequest);
                            }
                        }
                    } else {
                        if (getSharonDetailsResponse.getData().getActivityPrice() > 0) {
                            CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                            couponTypeRequest.setId(getSharonDetailsResponse.getData().getId());
                            couponTypeRequest.setType("3");
                            couponTypePresenter.coupon_type(couponTypeRequest);
                        } else {
                            PaySignRequest paySignRequest = new PaySignRequest();
                            paySignRequest.setObjectType("4");
                            paySignRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                            paySignPresenter.pay_sign(paySignRequest);
                        }
                    }
                }
            }

        }

    }

    /**
     * Opens the comment editor for the online course, with type 2 and the course id. It reads
     * getSharonDetailsResponse directly, so online details must have loaded before this button is
     * pressed.
     */
    @OnClick(R.id.write_comment_btn)
    public void write_comment_btn() {
        Intent intent = new Intent();
        intent.putExtra("id", getSharonDetailsResponse.getData().getId());
        intent.putExtra("type", 2);
        startActivity(CommentActivity.class, intent);
    }

    /**
     * Swaps the thumbnail for the player and starts the model built from the details' video URL.
     */
    @OnClick(R.id.player_start)
    public void player_start() {
        thumb_layout.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        playerView.playWithModel(model2, true);
        // After playback starts, a "stopMusic1" broadcast is sent with the NEW_TASK flag set on
        // it.
        Intent intent1 = new Intent();
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.setAction("stopMusic1");
        sendBroadcast(intent1);
    }


    /**
     * Applies an online details response. It stores the response, rebuilds both share beans,
     * prepares the video model and thumbnail, picks one of six price layouts, sets the main button
     * label, renders the HTML introduction, and then either appends or replaces the comment page.
     * It also requests the course contents and advances the page counter.
     */
    @Override
    public void GetCourseDetailsSuccess(GetCourseDetailsResponse baseResponse, int type) {
        // The share beans are rebuilt on every success, so a refresh or load-more also refreshes
        // the share data.
        shareBean = new ShareBean();
        shareBean.setType("1");
        this.getSharonDetailsResponse = baseResponse;
        shareBean.setSharon_id(baseResponse.getData().getId());
        shareBean.setDescription(baseResponse.getData().getIntroduction());
        shareBean.setImg_url(baseResponse.getData().getImageUrl());
        shareBean.setTitle(baseResponse.getData().getName());
        shareBean.setWebpageUrl("https://app.example/app-web/#/pages/courseShare/courseShare?&courseId=" + baseResponse.getData().getId());
        posterShareBean = new PosterShareBean();
        posterShareBean.setType("2");
        posterShareBean.setCover_url(baseResponse.getData().getImageUrl());
        // The poster title and avatar come from the signed-in user, while the description and
        // cover come from the course.
        posterShareBean.setTitle(SpManager.getInstence().getUserInfoDetails().getName());
        posterShareBean.setDescription(baseResponse.getData().getName());
        posterShareBean.setSharon_id(baseResponse.getData().getId());
        posterShareBean.setImg_url(SpManager.getInstence().getUserInfoDetails().getImageUrl());
        // Only a non-empty video URL produces a model. Otherwise the play button is hidden, so
        // player_start is never shown without a model.
        if (!"".equals(baseResponse.getData().getVideoUrl()) ) {
            model2 = new SuperPlayerModel();
                model2.url = baseResponse.getData().getVideoUrl();
        } else {
            player_start.setVisibility(View.GONE);
        }
        // Loads the course image into the thumbnail and falls back to the default background when
        // loading fails.
        Glide.with(getApplicationContext()).load(baseResponse.getData().getImageUrl())
                .error(R.mipmap.sharon_default_bg).into(thumb);
        // A regular price of 0 shows the free label and hides the whole price block, whatever the
        // VIP or activity price is.
        if (baseResponse.getData().getPrice() == 0) {
            price_layout.setVisibility(View.GONE);
            price_free.setVisibility(View.VISIBLE);
        } else {
            // This case covers a paid course that is free for VIPs with no activity discount. For
            // example, price 100, VIP price 0 and activity price 100 shows 100 with the VIP icon
            // and the VIP price text "免费".
            if (baseResponse.getData().getPrice() > 0 && baseResponse.getData().getVipPrice() == 0 && baseResponse.getData().getActivityPrice() == baseResponse.getData().getPrice()) {
                price_layout.setVisibility(View.VISIBLE);
                price_free.setVisibility(View.GONE);
                price.setText("" + baseResponse.getData().getPrice());
                vipPirce.setText("免费");
                vipPrice_icon.setVisibility(View.VISIBLE);
                vip_price_tv.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.GONE);
            } else if (baseResponse.getData().getPrice() > 0 && baseResponse.getData().getVipPrice() == baseResponse.getData().getPrice() && baseResponse.getData().getActivityPrice() == 0) {
                price_layout.setVisibility(View.VISIBLE);
                price_free.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
                price.setText("免费");
                price_dou.setVisibility(View.GONE);
                activity_price.setText("" + baseResponse.getData().getPrice());
                activity_price_tv.setVisibility(View.VISIBLE);
                vipPirce.setVisibility(View.GONE);
                vipPrice_icon.setVisibility(View.GONE);
                vip_price_tv.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.VISIBLE);
            } else if (baseResponse.getData().getPrice() > 0 && baseResponse.getData().getVipPrice() == baseResponse.getData().getPrice() && baseResponse.getData().getActivityPrice() != baseResponse.getData().getPrice() && baseResponse.getData().getActivityPrice() > 0) {
                price_layout.setVisibility(View.VISIBLE);
                price_free.setVisibility(View.GONE);
                activity_price.setText("" + baseResponse.getData().getPrice());
                activity_price_tv.setVisibility(View.VISIBLE);
                price.setVisibility(View.VISIBLE);
                price.setText("" +  baseResponse.getData().getActivityPrice());
                price_dou.setVisibility(View.VISIBLE);
                vipPirce.setVisibility(View.GONE);
                vipPrice_icon.setVisibility(View.GONE);
                vip_price_tv.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.VISIBLE);
            } else if (baseResponse.getData().getPrice() > 0 && baseResponse.getData().getVipPrice() > 0 && baseResponse.getData().getVipPrice() != baseResponse.getData().getPrice() && baseResponse.getData().getActivityPrice() == baseResponse.getData().getPrice()) {
                price_layout.setVisibility(View.VISIBLE);
                price_free.setVisibility(View.GONE);
                price.setText("" + baseResponse.getData().getPrice());
                vipPirce.setText("" + baseResponse.getData().getVipPrice());
                vipPirce.setVisibility(View.VISIBLE);
                vip_price_tv.setVisibility(View.VISIBLE);
                vipPrice_icon.setVisibility(View.VISIBLE);
                activity_price_layout.setVisibility(View.GONE);
            } else {
                price_layout.setVisibility(View.VISIBLE);
                price_free.setVisibility(View.GONE);
                price.setText("" + baseResponse.getData().getPrice());
                vipPirce.setVisibility(View.GONE);
                vipPrice_icon.setVisibility(View.GONE);
                vip_price_tv.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.GONE);
            }

        }
        title.setText(baseResponse.getData().getName());
        online_count.setText("" + baseResponse.getData().getAudiences().getTotalNum());
        // The count is kept here so deletes can lower it without another request.
        comment_count = baseResponse.getData().getComments().getTotalNum();
        // The adapter gets the coach id and the course id after every response. Since initView
        // builds a new adapter on each resume, these must be set again here.
        courseDetailsCommentListAdapter.setSharon_id(baseResponse.getData().getCoachId());
        courseDetailsCommentListAdapter.setCourse_id(baseResponse.getData().getId());
        // In offline mode this success handler sets the poster label. In online mode the label
        // depends on coach, paid and price state.
        if (isOffline) {
            start_room_btn.setText("生成报名海报");
            start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
        } else {
            if (SpManager.getInstence().getUserInfoDetails().getId().equals(baseResponse.getData().getCoachId())) {
                start_room_btn.setText("立即学习");
                start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
            } else {
                if (baseResponse.getData().isPaid()) {
                    start_room_btn.setText("立即学习");
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
                } else {
                    // The rules for an unpaid learner: a VIP user with a VIP price of 0 gets the
                    // VIP-free label, an activity price of 0 gets "立即报名", and any other positive
                    // price gets "立即购买". A course with price 0 also gets "立即报名".
                    if ((baseResponse.getData().getPrice() > 0)) {
                        if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip() && baseResponse.getData().getVipPrice() == 0) {
                            start_room_btn.setText("VIP会员免费学习");
                        } else {
                            if (baseResponse.getData().getActivityPrice() == 0) {
                                start_room_btn.setText("立即报名");
                            } else {
                                start_room_btn.setText("立即购买");
                            }

                        }
                    } else {
                        start_room_btn.setText("立即报名");
                    }
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
                }
            }
        }
        // Renders the introduction as HTML. MImageGetter loads embedded images into the manuscript
        // view.
        manuscript.setText(Html.fromHtml(baseResponse.getData().getIntroduction(), new MImageGetter(
                        manuscript, this), null));
        // A coinType of 1 selects "教练币" and any other value selects "云豆". The same choice is
        // applied to all three currency labels.
        price_dou.setText(baseResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");
        vip_price_tv.setText(baseResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");
        activity_price_tv.setText(baseResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");
        // Offline mode has no paged comments, so load-more stays off and the contents and comment
        // steps are skipped.
        if (isOffline) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            // The contents tab is reloaded on every online details success, including load-more
            // pages. CourseContentsSuccess rebuilds it from scratch each time.
            courseContentsPresenter.get_course_contents(baseResponse.getData().getId());
            // The counter moves past the page just received, so the next onLoadMore asks for the
            // following page.
            page += 1;
            Log.e("http", "GetCourseDetailsSuccess: page:" + page);
            if (type == LOAD_TYPE_MORE) {
                listBeans.addAll(baseResponse.getData().getComments().getList());
                // The inserted range starts at the old size. For example, 10 existing comments
                // plus 4 new ones gives a size of 14, so rows 10 to 13 are announced as inserted.
                courseDetailsCommentListAdapter.notifyItemRangeInserted(listBeans.size() - baseResponse.getData().getComments().getList().size(), baseResponse.getData().getComments().getList().size());
            } else {
                // A refresh replaces the list with the response's list, so listBeans and the
                // adapter share that list from here on. The view then scrolls back to the top.
                listBeans = baseResponse.getData().getComments().getList();
                courseDetailsCommentListAdapter.setNewData(listBeans);
                comment_list.scrollToPosition(0);
                courseDetailsCommentListAdapter.notifyDataSetChanged();
            }
            // Both the load-more and refresh spinners are stopped, because this same handler
            // serves both kinds of request.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // With the three tabs built in initView, the tab-count test passes, so load-more
            // depends on page size alone. Seven comments turn it off, and a full page of 10 turns
            // it on.
            if (baseResponse.getData().getComments().getList().size() < 10 && tabLayout.getTabCount() != 2) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // The comment tab label shows the server's total, which can be larger than the number
            // of rows loaded so far.
            tabLayout_comment.setText("留言(" + baseResponse.getData().getComments().getTotalNum() + ")");
        }
    }

    /**
     * The spinners are stopped on failure too; otherwise a failed pull or load-more would keep
     * spinning.
     */
    @Override
    public void GetCourseDetailsFailed(String message) {
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Two-code poster flow used by the share popup. Storage permissions are requested first; once
     * granted, the two-code URL is placed in the poster bean and the poster dialog opens. The
     * dialog callback saves the image or shares it through WeChatShareLink.
     */
    @Override
    public void GetPosterTwoCodeSuccess(GetPosterTwoCodeResponse baseResponse) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted. Any denial
        // goes to the else branch and shows a toast pointing to the system settings.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            posterShareBean.setTwo_code_url(baseResponse.getData());
                            DialogUI.getInstance().posterDialog(CourseDetailsActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                                    // The window background alpha is reset to fully opaque before
                                    // any action, so the dimming goes away whichever button was
                                    // pressed.
                                    CalculatePopWindowPos.bgAlpha(1f, CourseDetailsActivity.this);
                                    switch (type) {
                                        // Type 1 saves the poster bitmap, and types 2 and 3 attach
                                        // it to shareBean and share through WeChatShareLink, with
                                        // shared(true) and shared(false) respectively.
                                        case 1:
                                            try {
                                                BitmapUtils.saveToLocal(bitmap, CourseDetailsActivity.this);
                                                // After saving, the dialog is cancelled and then
                                                // shown again, so it stays open. The other two
                                                // poster handlers only cancel it.
                                                dialog.cancel();
                                                dialog.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 2:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CourseDetailsActivity.this, shareBean).shared(true);
                                            break;
                                        case 3:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CourseDetailsActivity.this, shareBean).shared(false);
                                            break;
                                    }
                                }
                            }, posterShareBean).show();
                        } else {
                            ToastUtils.showToast("需要SD卡读写权限，请到【设置】【应用】打开");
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


    @Override
    public void GetPosterTwoCodeFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * These two callbacks come with the view interface and take no action on this screen.
     */
    @Override
    public void GetPosterMySuccess(GetPosterTwoCodeResponse baseResponse) {

    }

    @Override
    public void GetPosterMyFailed(String message) {

    }

    /**
     * A completed order reloads the details for the current mode so the paid state and button
     * label update. In online mode the comment paging restarts at page 1.
     */
    @Override
    public void PayOrderSuccess(PayOrderResponse baseResponse) {
        if (isOffline) {
            offlineCourseDetailsPresenter.offline_course_details(getIntent().getStringExtra("courseId"), new OfflineCourseDetailsRequest(), LOAD_TYPE_REFRESH);
        } else {
            page = 1;
            GetCourseDetailsRequest getSharonDetailsRequest = new GetCourseDetailsRequest();
            getSharonDetailsRequest.setCourseId(getIntent().getStringExtra("courseId"));
            getSharonDetailsRequest.setPage("" + page);
            getSharonDetailsRequest.setPageSize("10");
            getCourseDetailsPresenter.get_course_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
        }
    }

    @Override
    public void PayOrderFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Builds the two-level contents list. Each chapter becomes a CourseContentsBean with its
     * index, and each lesson becomes a CourseContentsItemBean indexed within its chapter. For
     * example, chapters of 3 and 1 lessons give two top-level entries with sub item indices 0, 1,
     * 2 and 0.
     */
    @Override
    public void CourseContentsSuccess(CourseContentsResponse baseResponse) {
        itemEntities = new ArrayList<>();
        for (int i = 0; i < baseResponse.getData().getItems().size(); i++) {
            CourseContentsBean courseContentsBean = new CourseContentsBean(baseResponse.getData().getItems().get(i), i);
            for (int j = 0; j < baseResponse.getData().getItems().get(i).getItems().size(); j++) {
                CourseContentsItemBean courseContentsItemBean = new CourseContentsItemBean(baseResponse.getData().getItems().get(i).getItems().get(j), j);
                courseContentsBean.addSubItem(courseContentsItemBean);
            }
            itemEntities.add(courseContentsBean);
        }
        // setNewData hands the fresh list to the adapter, so the field and the adapter stay on the
        // same list.
        contentsListAdapter.setNewData(itemEntities);
        contentsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void CourseContentsFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Requests the next comment page using the page counter that the last success advanced.
     * LOAD_TYPE_MORE makes the success handler append rather than replace.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GetCourseDetailsRequest getCourseDetailsRequest = new GetCourseDetailsRequest();
        getCourseDetailsRequest.setCourseId(getIntent().getStringExtra("courseId"));
        getCourseDetailsRequest.setPage(page + "");
        getCourseDetailsRequest.setPageSize("10");
        getCourseDetailsPresenter.get_course_details(getCourseDetailsRequest, LOAD_TYPE_MORE);
    }

    /**
     * A pull-to-refresh reloads the details for the current mode. The online path resets paging to
     * 1 and asks for the first 10 comments.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (isOffline) {
            offlineCourseDetailsPresenter.offline_course_details(getIntent().getStringExtra("courseId"), new OfflineCourseDetailsRequest(), LOAD_TYPE_REFRESH);
        } else {
            page = 1;
            GetCourseDetailsRequest getSharonDetailsRequest = new GetCourseDetailsRequest();
            getSharonDetailsRequest.setCourseId(getIntent().getStringExtra("courseId"));
            getSharonDetailsRequest.setPage("1");
            getSharonDetailsRequest.setPageSize("10");
            getCourseDetailsPresenter.get_course_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
        }
    }

    /**
     * Applies a confirmed delete. A negative child_pos removes the top-level comment row and
     * lowers the tab count, and a zero or positive child_pos removes that reply from the parent
     * comment's replies and redraws the parent row.
     */
    @Override
    public void DeleteCourseCommentSuccess(BaseResponse baseResponse, int pos, int child_pos) {
        if (child_pos < 0) {
            // The count and label only change while the count is above zero, so the label cannot
            // drop below zero.
            if (comment_count > 0) {
                tabLayout_comment.setText("留言（" + (comment_count - 1) + "）");
                comment_count -= 1;
            }
            listBeans.remove(pos);
            courseDetailsCommentListAdapter.notifyItemRemoved(pos);
        } else {
            listBeans.get(pos).getReplies().remove(child_pos);
            courseDetailsCommentListAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void DeleteCourseCommentFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * The server result decides the like state. Non-zero means liked, so the flag is set and the
     * count goes up by one; zero means unliked, so the count goes down by one. For example, 5
     * likes and a result of 1 gives 6.
     */
    @Override
    public void CourseCommentLikeSuccess(CourseCommentLikeResponse baseResponse, String id, int position) {
        listBeans.get(position).setLike(baseResponse.getData() != 0);
        listBeans.get(position).setLikeNum(baseResponse.getData() == 0 ? (listBeans.get(position).getLikeNum() - 1) : (listBeans.get(position).getLikeNum() + 1));
        courseDetailsCommentListAdapter.notifyItemChanged(position);
    }

    @Override
    public void CourseCommentLikeFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Runs each time the screen comes to the foreground. The views are rebuilt first, then the
     * intent's "type" extra decides the mode and the first details request is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        // Only the exact value "offline" selects offline mode. A missing extra or any other value
        // gives online mode.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("offline")) {
            tvTitle.setText("能力训练课程");
            mRefreshLayout.setEnableLoadMore(false);
            isOffline = true;
            courseLayout.setVisibility(View.GONE);
            offlineCourseLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            // Offline mode hides the tab bar and the course layout, shows the offline layout, and
            // asks for offline details.
            offlineCourseDetailsPresenter.offline_course_details(getIntent().getStringExtra("courseId"), new OfflineCourseDetailsRequest(), LOAD_TYPE_REFRESH);
        } else {
            courseLayout.setVisibility(View.VISIBLE);
            offlineCourseLayout.setVisibility(View.GONE);
            // The load-more listener is registered only in online mode, since offline details have
            // no comment pages.
            mRefreshLayout.setOnLoadMoreListener(this);
            page = 1;
            GetCourseDetailsRequest getSharonDetailsRequest = new GetCourseDetailsRequest();
            getSharonDetailsRequest.setCourseId(getIntent().getStringExtra("courseId"));
            // The referrer id goes out only with this first online request; refresh and
            // post-payment reloads do not set it.
            getSharonDetailsRequest.setReferrerId(referrerId);
            getSharonDetailsRequest.setPage("" + page);
            getSharonDetailsRequest.setPageSize("10");
            getCourseDetailsPresenter.get_course_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
        }
    }

    /**
     * On API 19 and above, reflection calls AppOpsManager's checkOp with the given op, the calling
     * uid and this package, and returns true only when the mode is MODE_ALLOWED. When the
     * reflective call throws, or on older versions, it returns true.
     */
    private boolean checkOp(Context context, int op) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                return AppOpsManager.MODE_ALLOWED == (int) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                Log.e("course_details", Log.getStackTraceString(e));
            }
        }
        return true;
    }

    /**
     * Leaves through the base class's finished() and pauses the player.
     */
    @OnClick(R.id.back)
    public void back() {
        finished();
        playerView.onPause();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * The player is released when the activity is destroyed, after the base class's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerView.release();
    }

    /**
     * In full-screen playback the page content and the main action button are hidden.
     * onStopFullScreenPlay shows them again.
     */
    @Override
    public void onStartFullScreenPlay() {
        layout.setVisibility(View.GONE);
        start_room_btn.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        layout.setVisibility(View.VISIBLE);
        start_room_btn.setVisibility(View.VISIBLE);
    }


    /**
     * This callback and the player callbacks after it are required by the player interface and
     * take no action here.
     */
    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }


    @Override
    public void onStartVideo() {

    }

    @Override
    public void isPause(boolean pause) {

    }

    @Override
    public void onStops() {

    }

    @Override
    public void onProgress(long currentTime, long duration) {

    }

    /**
     * Last step of the paid chain. When the server's amount is positive, the coin payment screen
     * opens with the object id, object type, referrer and coupon id. When the amount is zero or
     * below, a zero-money order is placed with the same coupon. Object type "9" is used offline
     * and "4" online.
     */
    @Override
    public void GetPayInfoSuccess(GetPayInfoResponse baseResponse, String sharon_id, boolean flag, boolean isPay, String couponId) {
        this.getPayInfoResponse = baseResponse;
        if (isOffline) {
            if (baseResponse.getData().getMoney() > 0) {
                Intent intent = new Intent();
                intent.putExtra("object_id", offlineCourseDetailsResponse.getData().getId());
                intent.putExtra("object_type", "9");
                intent.putExtra("referrerId", referrerId);
                intent.putExtra("couponId", couponId);
                startActivity(CoachCoinActivity.class, intent);
            } else {
                PayOrderRequest payOrderRequest = new PayOrderRequest();
                payOrderRequest.setMoney("0");
                payOrderRequest.setObjectId(offlineCourseDetailsResponse.getData().getId());
                payOrderRequest.setObjectType("9");
                payOrderRequest.setPayType("1");
                payOrderRequest.setReferrerId(referrerId);
                payOrderRequest.setCouponId(couponId);
                payOrderPresenter.pay_order(payOrderRequest);
            }
        } else {
            if (baseResponse.getData().getMoney() > 0) {
                Intent intent = new Intent();
                intent.putExtra("object_id", getSharonDetailsResponse.getData().getId());
                intent.putExtra("object_type", "4");
                intent.putExtra("referrerId", referrerId);
                intent.putExtra("couponId", couponId);
                startActivity(CoachCoinActivity.class, intent);
            } else {
                PayOrderRequest payOrderRequest = new PayOrderRequest();
                payOrderRequest.setMoney("0");
                payOrderRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                payOrderRequest.setObjectType("4");
                payOrderRequest.setPayType("1");
                payOrderRequest.setReferrerId(referrerId);
                payOrderRequest.setCouponId(couponId);
                payOrderPresenter.pay_order(payOrderRequest);
            }
        }


    }

    @Override
    public void GetPayInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Runs after the coupon count lookup. With at least one coupon, a dialog asks whether to use
     * one, and either answer leads to a pay-info request. With none, it goes straight to the coin
     * payment screen without asking for pay info.
     */
    @Override
    public void GetCouponNumSuccess(GetCouponNumResponse baseResponse, String objectId, String objectType) {
        if (baseResponse.getData().getNum() > 0) {
            DialogUI.getInstance().isUseCards(CourseDetailsActivity.this, baseResponse.getData().getNum(), new DialogUI.DialogListener() {
                // The positive button asks for pay info with no coupon attached.
                @Override
                public void onPositiveListener(Dialog dialog) {
                    GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                    getPayInfoRequest.setObjectId(isOffline ?  offlineCourseDetailsResponse.getData().getId() : getSharonDetailsResponse.getData().getId());
                    getPayInfoRequest.setObjectType(objectType);
                    getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
                    dialog.dismiss();
                }

                // The negative button asks for pay info with the returned coupon's id, so the
                // coupon is applied by this button.
                @Override
                public void onNagtiveListener(Dialog dialog) {
                    GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                    getPayInfoRequest.setObjectId(isOffline ?  offlineCourseDetailsResponse.getData().getId() : getSharonDetailsResponse.getData().getId() );
                    getPayInfoRequest.setObjectType(objectType);
                    getPayInfoRequest.setCouponId(baseResponse.getData().getId());
                    getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
                    dialog.dismiss();
                }
            }).show();
        } else {
            // With no coupons, the screen is opened using the object id and type passed through
            // the presenter. No coupon id is included.
            Intent intent = new Intent();
            intent.putExtra("object_id", objectId);
            intent.putExtra("object_type", objectType);
            intent.putExtra("referrerId", referrerId);
            startActivity(CoachCoinActivity.class, intent);

        }

    }

    @Override
    public void GetCouponNumFailed(String message) {
        ToastUtils.showToast(message);

    }

    /**
     * Middle step of the paid chain. When coupon types exist, the first type's id is used to count
     * the user's coupons, together with the course id and object type "9" offline or "4" online.
     * When the list is empty, pay info is requested directly with no coupon.
     */
    @Override
    public void CouponTypeSuccess(CouponTypeResponse baseResponse) {
        if (isOffline){
            if (baseResponse.getData().size() > 0) {
                GetCouponNumRequest getCouponNumRequest = new GetCouponNumRequest();
                getCouponNumRequest.setTypeId(baseResponse.getData().get(0).getId());
                getCouponNumPresenter.get_coupon_num(getCouponNumRequest,offlineCourseDetailsResponse.getData().getId(),"9");
            } else {
                GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                getPayInfoRequest.setObjectId( offlineCourseDetailsResponse.getData().getId());
                getPayInfoRequest.setObjectType("9");
                getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
            }
        }else {
            if (baseResponse.getData().size() > 0) {
                GetCouponNumRequest getCouponNumRequest = new GetCouponNumRequest();
                getCouponNumRequest.setTypeId(baseResponse.getData().get(0).getId());
                getCouponNumPresenter.get_coupon_num(getCouponNumRequest,getSharonDetailsResponse.getData().getId(),"4");
            } else {
                GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                getPayInfoRequest.setObjectId(getSharonDetailsResponse.getData().getId() );
                getPayInfoRequest.setObjectType("4");
                getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
            }
        }

    }

    @Override
    public void CouponTypeFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Same permission and poster dialog flow as GetPosterTwoCodeSuccess, fed by a course two-code
     * response. Its save action only cancels the dialog after saving, with no re-show.
     */
    @Override
    public void GetCoursePosterTwoCodeSuccess(GetPosterTwoCodeResponse baseResponse) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            posterShareBean.setTwo_code_url(baseResponse.getData());
                            DialogUI.getInstance().posterDialog(CourseDetailsActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                                    CalculatePopWindowPos.bgAlpha(1f, CourseDetailsActivity.this);
                                    switch (type) {
                                        case 1:
                                            try {
                                                BitmapUtils.saveToLocal(bitmap, CourseDetailsActivity.this);
                                                dialog.cancel();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 2:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CourseDetailsActivity.this, shareBean).shared(true);
                                            break;
                                        case 3:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CourseDetailsActivity.this, shareBean).shared(false);
                                            break;
                                    }
                                }
                            }, posterShareBean).show();
                        } else {
                            ToastUtils.showToast("需要SD卡读写权限，请到【设置】【应用】打开");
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

    @Override
    public void GetCoursePosterTwoCodeFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Same permission and poster dialog flow, fed by an offline course poster response. Its save
     * action also only cancels the dialog.
     */
    @Override
    public void OfflineCoursePosterSuccess(OfflineCoursePosterResponse offlineCoursePosterResponse) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            posterShareBean.setTwo_code_url(offlineCoursePosterResponse.getData());
                            DialogUI.getInstance().posterDialog(CourseDetailsActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                                    CalculatePopWindowPos.bgAlpha(1f, CourseDetailsActivity.this);
                                    switch (type) {
                                        case 1:
                                            try {
                                                BitmapUtils.saveToLocal(bitmap, CourseDetailsActivity.this);
                                                dialog.cancel();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 2:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CourseDetailsActivity.this, shareBean).shared(true);
                                            break;
                                        case 3:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CourseDetailsActivity.this, shareBean).shared(false);
                                            break;
                                    }
                                }
                            }, posterShareBean).show();
                        } else {
                            ToastUtils.showToast("需要SD卡读写权限，请到【设置】【应用】打开");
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

    @Override
    public void OfflineCoursePosterFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Applies an offline details response. It stores the response, rebuilds the share beans,
     * prepares the video and thumbnail, and picks a price layout. It also chooses the course or
     * offline layout from the enrolment limit, and sets the button for coach, signed-up, full or
     * open states. Load-more is then turned off and both spinners are stopped.
     */
    @Override
    public void OfflineCourseDetailsSuccess(OfflineCourseDetailsResponse baseResponse, int type) {
        this.offlineCourseDetailsResponse = baseResponse;
        shareBean = new ShareBean();
        shareBean.setType("1");
        shareBean.setSharon_id(baseResponse.getData().getId());
        shareBean.setDescription(baseResponse.getData().getIntroduction());
        shareBean.setImg_url(baseResponse.getData().getImageUrl());
        shareBean.setTitle(baseResponse.getData().getName());
        shareBean.setWebpageUrl("https://app.example/app-web/#/pages/courseShare/courseShare?&courseId=" + baseResponse.getData().getId());
        posterShareBean = new PosterShareBean();
        posterShareBean.setType("2");
        posterShareBean.setCover_url(baseResponse.getData().getImageUrl());
        posterShareBean.setTitle(SpManager.getInstence().getUserInfoDetails().getName());
        posterShareBean.setDescription(baseResponse.getData().getName());
        posterShareBean.setSharon_id(baseResponse.getData().getId());
        posterShareBean.setImg_url(SpManager.getInstence().getUserInfoDetails().getImageUrl());

        if (!"".equals(baseResponse.getData().getVideoUrl())) {
            model2 = new SuperPlayerModel();
            model2.url = baseResponse.getData().getVideoUrl();
        } else {
            player_start.setVisibility(View.GONE);
        }
        Glide.with(getApplicationContext()).load(baseResponse.getData().getImageUrl())
                .error(R.mipmap.sharon_default_bg).into(thumb);
        if (baseResponse.getData().getPrice() == 0) {
            price_layout.setVisibility(View.GONE);
            price_free.setVisibility(View.VISIBLE);
        } else {
            if (baseResponse.getData().getPrice() > 0 && baseResponse.getData().getVipPrice() == 0 && baseResponse.getData().getActivityPrice() == baseResponse.getData().getPrice()) {
                price_layout.setVisibility(View.VISIBLE);
                price_free.setVisibility(View.GONE);
                price.setText("" + baseResponse.getData().getPrice());
                vipPirce.setText("免费");
                vipPrice_icon.setVisibility(View.VISIBLE);
                vip_price_tv.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.GONE);
            } else if (baseResponse.getData().getPrice() > 0 && baseResponse.getData().getVipPrice() == baseResponse.getData().getPrice() && baseResponse.getData().getActivityPrice() == 0) {
                price_layout.setVisibility(View.GONE);
                price_free.setVisibility(View.VISIBLE);
                activity_price.setText("" + baseResponse.getData().getPrice());
                activity_price_tv.setVisibility(View.GONE);
                vipPirce.setVisibility(View.GONE);
                vipPrice_icon.setVisibility(View.GONE);
                vip_price_tv.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.VISIBLE);
            } else if (baseResponse.getData().getPrice() > 0 && baseResponse.getData().getVipPrice() == baseResponse.getData().getPrice() && baseResponse.getData().getActivityPrice() != baseResponse.getData().getPrice() && baseResponse.getData().getActivityPrice() > 0) {
                price_layout.setVisibility(View.VISIBLE);
                price_free.setVisibility(View.GONE);
                price.setText("" +  baseResponse.getData().getActivityPrice());
                activity_price.setText("" + baseResponse.getData().getPrice());
                activity_price_tv.setVisibility(View.VISIBLE);
                vipPirce.setVisibility(View.GONE);
                vipPrice_icon.setVisibility(View.GONE);
                vip_price_tv.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.VISIBLE);
            } else if (baseResponse.getData().getPrice() > 0 && baseResponse.getData().getVipPrice() > 0 && baseResponse.getData().getVipPrice() != baseResponse.getData().getPrice() && baseResponse.getData().getActivityPrice() == baseResponse.getData().getPrice()) {
                price_layout.setVisibility(View.VISIBLE);
                price_free.setVisibility(View.GONE);
                price.setText("" + baseResponse.getData().getPrice());
                vipPirce.setText("" + baseResponse.getData().getVipPrice());
                vipPirce.setVisibility(View.VISIBLE);
                vip_price_tv.setVisibility(View.VISIBLE);
                vipPrice_icon.setVisibility(View.VISIBLE);
                activity_price_layout.setVisibility(View.GONE);
            } else {
                price_layout.setVisibility(View.VISIBLE);
                price_free.setVisibility(View.GONE);
                price.setText("" + baseResponse.getData().getPrice());
                vipPirce.setVisibility(View.GONE);
                vipPrice_icon.setVisibility(View.GONE);
                vip_price_tv.setVisibility(View.GONE);
                activity_price_layout.setVisibility(View.GONE);
            }
        }
        title.setText(baseResponse.getData().getName());
        online_count.setText("" + baseResponse.getData().getAudiences().getTotalNum());
        offlineOnlineCount.setText("" + baseResponse.getData().getAudiences().getTotalNum());
        offlineOnlineAllCount.setText("" + baseResponse.getData().getLimitNum());
        // A limit of 0 shows the course layout. Any other limit shows the offline layout with the
        // enrolled and limit counts.
        if (baseResponse.getData().getLimitNum() == 0) {
            courseLayout.setVisibility(View.VISIBLE);
            offlineCourseLayout.setVisibility(View.GONE);
        } else {
            courseLayout.setVisibility(View.GONE);
            offlineCourseLayout.setVisibility(View.VISIBLE);
        }
        courseDetailsCommentListAdapter.setSharon_id(baseResponse.getData().getCoachId());
        courseDetailsCommentListAdapter.setCourse_id(baseResponse.getData().getId());
        price_dou.setText(baseResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");
        vip_price_tv.setText(baseResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");
        activity_price_tv.setText(baseResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");
        // The coach gets the poster label, but the button is hidden, so the coach branch in
        // start_room_btn is not reached from this screen state.
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(baseResponse.getData().getCoachId())) {
            start_room_btn.setText("生成报名海报");
            start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
            start_room_btn.setVisibility(View.GONE);
        } else {
            start_room_btn.setVisibility(View.VISIBLE);
            if (baseResponse.getData().isPaid()) {
                start_room_btn.setText("已报名");
                start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
            } else {
                // The course counts as full only when a non-zero limit equals the enrolled total.
                // For example, a limit of 20 with 20 enrolled disables the button. A limit of 0
                // never counts as full.
                if( baseResponse.getData().getLimitNum() == baseResponse.getData().getAudiences().getTotalNum() && baseResponse.getData().getLimitNum() != 0 ){
                    start_room_btn.setText("报名人数已满");
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                    start_room_btn.setEnabled(false);
                }else{
                    // The button is enabled again here, since a previous response may have
                    // disabled it when the course was full.
                    start_room_btn.setEnabled(true);
                    if ((baseResponse.getData().getPrice() > 0)) {
                        if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip() && baseResponse.getData().getVipPrice() == 0) {
                            start_room_btn.setText("VIP会员免费学习");
                        } else {
                            if (baseResponse.getData().getActivityPrice() == 0) {
                                start_room_btn.setText("立即报名");
                            } else {
                                start_room_btn.setText("立即购买");
                            }

                        }
                    } else {
                        start_room_btn.setText("立即报名");
                    }
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
                }

            }


        }
        manuscript.setText(Html.fromHtml(baseResponse.getData().getIntroduction(), new MImageGetter(
                manuscript, this), null));
        // Offline details are not paged, so load-more is turned off again after each load.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void OfflineCourseDetailsFailed(String message) {
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * A successful direct sign-up reloads the details for the current mode, just as a completed
     * order does, so the button shows the signed-up or study state.
     */
    @Override
    public void PaySignSuccess(BaseResponse baseResponse) {
        if (isOffline) {
            offlineCourseDetailsPresenter.offline_course_details(getIntent().getStringExtra("courseId"), new OfflineCourseDetailsRequest(), LOAD_TYPE_REFRESH);
        } else {
            page = 1;
            GetCourseDetailsRequest getSharonDetailsRequest = new GetCourseDetailsRequest();
            getSharonDetailsRequest.setCourseId(getIntent().getStringExtra("courseId"));
            getSharonDetailsRequest.setPage("" + page);
            getSharonDetailsRequest.setPageSize("10");
            getCourseDetailsPresenter.get_course_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
        }
    }

    @Override
    public void PaySignFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * The customization data is turned into JSON under the "list" argument, and the poster dialog
     * fragment is shown with the tag "post".
     */
    @Override
    public void GetCoursePosterNewSuccess(GetPosterCustomizationResponse getPosterCustomizationResponse) {
        PosterNewDialog posterNewDialog = new PosterNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("list",JsonUtil.entityToJson(getPosterCustomizationResponse.getData()));
        posterNewDialog.setArguments(bundle);
        posterNewDialog.show(getSupportFragmentManager(),"post");
    }

    @Override
    public void GetCoursePosterNewFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * The offline poster uses the same dialog and argument key as the online one.
     */
    @Override
    public void GetCourseOfflinePosterNewSuccess(GetPosterCustomizationResponse getPosterCustomizationResponse) {
        PosterNewDialog posterNewDialog = new PosterNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("list",JsonUtil.entityToJson(getPosterCustomizationResponse.getData()));
        posterNewDialog.setArguments(bundle);
        posterNewDialog.show(getSupportFragmentManager(),"post");
    }

    @Override
    public void GetCourseOfflinePosterNewFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Click handler for the share popup's items. The popup is dismissed and the background
     * restored first, then the item id picks a link share with shared(true), a link share with
     * shared(false), or a two-code poster request.
     */
    private View.OnClickListener itemOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // popupWindow must already be assigned before this handler runs, since it is
            // dereferenced before the switch.
            popupWindow.dismiss();
            popupWindow.backgroundAlpha(CourseDetailsActivity.this, 1f);
            switch (v.getId()) {
                case R.id.wx_share:
                    new WeChatShareLink(CourseDetailsActivity.this, shareBean).shared(true);
                    break;
                case R.id.pyq_share:
                    new WeChatShareLink(CourseDetailsActivity.this, shareBean).shared(false);
                    break;
                case R.id.poster_share:
                    // The poster option is used only for online courses with details loaded. The
                    // two-code URL embeds the course id and the signed-in user's id as referrer,
                    // and the result comes back in GetPosterTwoCodeSuccess.
                    if (getSharonDetailsResponse != null) {
                        GetPosterTwoCodeRequest getPosterTwoCodeRequest = new GetPosterTwoCodeRequest();
                        getPosterTwoCodeRequest.setUrl("https://app.example/app-web/#/pages/courseShare/courseShare?&courseId=" + getSharonDetailsResponse.getData().getId() + "&referrerId=" + SpManager.getInstence().getUserInfoDetails().getId());
                        getPosterTwoCodePresenter.get_poster_two_code(getPosterTwoCodeRequest);

                    }
                    break;
                default:
                    break;
            }
        }

    };

}
