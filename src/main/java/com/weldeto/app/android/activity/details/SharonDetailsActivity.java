/*
 * Shows one live session, picked by the "sharon_id" intent extra, and drives everything the viewer
 * can do with it. Every resume reloads page one of the details, and GetSharonDetailsSuccess
 * redraws the whole screen from that reply: headings, price block, status strip, a paged comment
 * list and, for the owning coach, a white-list editor. The start button branches on three things:
 * whether the viewer is the coach, whether they have paid, and the status. Unpaid viewers go
 * through a chain of presenter callbacks (secret key, coupon type, coupon count, pay info, then an
 * order or a sign). That chain ends by reloading the details. A Handler loop polls the status
 * every five seconds while the flag field is true.
 */
package com.weldeto.app.android.activity.details;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.LiveRoomActivity;
import com.weldeto.app.android.activity.mine.CommentActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.activity.pay.CoachCoinActivity;
import com.weldeto.app.android.adapter.SharonAccessSetAdapter;
import com.weldeto.app.android.adapter.SharonDetailsCommentListAdapter;
import com.weldeto.app.android.adapter.SharonDetailsImgListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CheckSecretPresenter;
import com.weldeto.app.android.rxjava.presenter.CommonUserPresenter;
import com.weldeto.app.android.rxjava.presenter.CouponTypePresenter;
import com.weldeto.app.android.rxjava.presenter.DailySettingPresenter;
import com.weldeto.app.android.rxjava.presenter.DeleteSharonCommentPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCouponNumPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPayInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPosterTwoCodePresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonPosterNewPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonStatusPresenter;
import com.weldeto.app.android.rxjava.presenter.PayOrderPresenter;
import com.weldeto.app.android.rxjava.presenter.PaySignPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonAccessAddPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonAccessDeletePresenter;
import com.weldeto.app.android.rxjava.presenter.SharonCommentLikePresenter;
import com.weldeto.app.android.rxjava.request.AddSharonAccessRequest;
import com.weldeto.app.android.rxjava.request.CheckSecretKeyRequest;
import com.weldeto.app.android.rxjava.request.CouponTypeRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonAccessRequest;
import com.weldeto.app.android.rxjava.request.DeleteSharonCommentIdRequest;
import com.weldeto.app.android.rxjava.request.GetCouponNumRequest;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.request.GetPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.PayOrderRequest;
import com.weldeto.app.android.rxjava.request.PaySignRequest;
import com.weldeto.app.android.rxjava.request.SharonCommentLikeRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CommonUserResponse;
import com.weldeto.app.android.rxjava.response.CouponTypeResponse;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonStatusResponse;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;
import com.weldeto.app.android.rxjava.response.SharonCommentLikeResponse;
import com.weldeto.app.android.rxjava.view.CheckSecretKeyView;
import com.weldeto.app.android.rxjava.view.CommonUserView;
import com.weldeto.app.android.rxjava.view.CouponTypeView;
import com.weldeto.app.android.rxjava.view.DeleteSharonCommentView;
import com.weldeto.app.android.rxjava.view.GetCouponNumView;
import com.weldeto.app.android.rxjava.view.GetDailySettingView;
import com.weldeto.app.android.rxjava.view.GetPayInfoView;
import com.weldeto.app.android.rxjava.view.GetPosterTwoCodeView;
import com.weldeto.app.android.rxjava.view.GetSharonDetailsView;
import com.weldeto.app.android.rxjava.view.GetSharonPosterNewView;
import com.weldeto.app.android.rxjava.view.GetSharonStatusView;
import com.weldeto.app.android.rxjava.view.PayOrderView;
import com.weldeto.app.android.rxjava.view.PaySignView;
import com.weldeto.app.android.rxjava.view.SharonAccessAddView;
import com.weldeto.app.android.rxjava.view.SharonAccessDeleteView;
import com.weldeto.app.android.rxjava.view.SharonCommentLikeView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.app.android.utils.DailyUtils;
import com.weldeto.app.android.utils.TimerUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.PopupWindowShare;
import com.weldeto.app.android.widget.PosterNewDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements one View interface per presenter it creates in initPresenter and passes itself to
 * each one, so those interfaces are the return path for every request sent here. Most features are
 * split between a method that builds and sends a request and a Success or Failed callback that
 * acts on the reply, often reading the cached details reply in between.
 */
public class SharonDetailsActivity extends BaseActivity implements GetSharonDetailsView, GetPosterTwoCodeView, OnLoadMoreListener, OnRefreshListener, DeleteSharonCommentView, SharonCommentLikeView, PayOrderView, CheckSecretKeyView, GetCouponNumView, GetPayInfoView, CouponTypeView, GetSharonStatusView, GetSharonPosterNewView, PaySignView, SharonAccessAddView, CommonUserView, SharonAccessDeleteView, GetDailySettingView {
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * The single action button; the details and status callbacks both rewrite its text and
     * background. Its click handler decides what to do from the cached reply's owner, paid flag,
     * status and prices, never from the text shown, so changing a label does not change behavior.
     */
    @BindView(R.id.start_room_btn)
    TextView start_room_btn;
    @BindView(R.id.cover_img)
    ImageView cover_img;
    @BindView(R.id.img_list)
    RecyclerView img_list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.online_count)
    TextView online_count;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    /**
     * live_layout and timer_layout are toggled as a pair by status. For statuses 1, 2, 3, 9 and 4
     * each handler leaves exactly one of them visible; any other status leaves both as they were.
     */
    @BindView(R.id.live_layout)
    LinearLayout live_layout;
    /**
     * Visible only to the owning coach of an access-2 room; pwd then holds the room's secret key,
     * which copy_btn copies to the clipboard.
     */
    @BindView(R.id.pwd_layout)
    LinearLayout pwd_layout;
    @BindView(R.id.pwd)
    TextView pwd;
    @BindView(R.id.activity_price)
    TextView activity_price;
    @BindView(R.id.activity_price_tv)
    TextView activity_price_tv;
    @BindView(R.id.timer_layout)
    LinearLayout timer_layout;
    @BindView(R.id.zizhi_layout)
    LinearLayout zizhi_layout;
    @BindView(R.id.introduction_layout)
    LinearLayout introduction_layout;
    /**
     * Made visible by the status handlers when a status 3 or 9 session has a replay. review_audio
     * inside it is shown only when an audio replay exists as well.
     */
    @BindView(R.id.review_layout)
    LinearLayout review_layout;
    @BindView(R.id.review_audio)
    CardView review_audio;
    @BindView(R.id.time_type)
    TextView time_type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.activity_price_layout)
    ConstraintLayout activity_price_layout;
    @BindView(R.id.vipPirce)
    TextView vipPirce;
    @BindView(R.id.vipPrice_icon)
    ImageView vipPrice_icon;
    @BindView(R.id.vip_price_tv)
    TextView vip_price_tv;
    @BindView(R.id.price_dou)
    TextView price_dou;
    @BindView(R.id.price_free)
    TextView price_free;
    @BindView(R.id.comment_count)
    TextView comment_count;
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    /**
     * Drives pull-to-refresh and load-more for the comment list. Both end in
     * GetSharonDetailsSuccess, which finishes both indicators and turns load-more off once a page
     * returns fewer than ten comments.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.gif)
    GifImageView gif;
    @BindView(R.id.write_comment_btn)
    TextView write_comment_btn;
    @BindView(R.id.modify_btn)
    TextView modify_btn;
    /**
     * White-list editor, shown only when the room's access value is 3 and the signed-in user is
     * the session's coach.
     */
    @BindView(R.id.access_set_layout)
    ConstraintLayout access_set_layout;
    @BindView(R.id.access_set_rv)
    RecyclerView access_set_rv;

    SharonDetailsImgListAdapter sharonDetailsImgListAdapter;
    SharonDetailsCommentListAdapter sharonDetailsCommentListAdapter;
    SharonAccessSetAdapter sharonAccessSetAdapter;
    /**
     * Replaced, not appended, with the coach's certification list on every details reply; the
     * qualification section is hidden while it is empty.
     */
    List<String> imgUrl;
    /**
     * Backing list of top-level comments. A refresh swaps in the reply's list, load-more appends
     * to it, and the delete and like callbacks index into it by adapter position, so its order
     * must match the rows on screen.
     */
    List<GetSharonDetailsResponse.DataBean.CommentsBean.ListBean> listBeans;
    /**
     * White-list entries followed by one trailing placeholder whose id is set to an empty string.
     * A tap on an empty-id entry opens the add dialog, and SharonAccessAddSuccess inserts new
     * users just before that last entry.
     */
    List<GetSharonDetailsResponse.DataBean.WhiteList> whiteLists;
    /**
     * Ids removed in edit mode but not yet sent. modify_btn's save sends all of them in one delete
     * request, and both delete callbacks then replace this with a new empty list.
     */
    List<String> access_ids;

    View footerView;
    /**
     * One presenter per server call. All of them stay null until initPresenter creates them and
     * binds this activity as their view, so it must run before any request is sent.
     */
    GetSharonDetailsPresenter getSharonDetailsPresenter;
    GetPosterTwoCodePresenter getPosterTwoCodePresenter;
    GetSharonPosterNewPresenter getSharonPosterNewPresenter;
    DeleteSharonCommentPresenter deleteSharonCommentPresenter;
    SharonCommentLikePresenter sharonCommentLikePresenter;
    PayOrderPresenter payOrderPresenter;
    CheckSecretPresenter checkSecretPresenter;
    GetCouponNumPresenter getCouponNumPresenter;
    GetPayInfoPresenter getPayInfoPresenter;
    CouponTypePresenter couponTypePresenter;
    GetSharonStatusPresenter getSharonStatusPresenter;
    PaySignPresenter paySignPresenter;
    SharonAccessAddPresenter sharonAccessAddPresenter;
    CommonUserPresenter commonUserPresenter;
    SharonAccessDeletePresenter sharonAccessDeletePresenter;
    DailySettingPresenter dailySettingPresenter;

    /**
     * The last user found by the add-access lookup whose name was non-empty. The dialog's confirm
     * action and SharonAccessAddSuccess both read this user's id, avatar and name.
     */
    CommonUserResponse commonUserResponse;
    GetPayInfoResponse getPayInfoResponse;
    /**
     * Most recent details reply, null until the first one arrives. Click handlers, the status
     * poller and the payment chain read ids and prices from it, and GetSharonStatusSuccess writes
     * each polled status back into it.
     */
    GetSharonDetailsResponse getSharonDetailsResponse;
    /**
     * Both share beans are rebuilt on every details reply. They are serialized with Gson into the
     * live-room intent, and shareBean also receives the poster bitmap when a poster is shared.
     */
    PosterShareBean posterShareBean;
    ShareBean shareBean;

    private PopupWindowShare popupWindow;

    /**
     * Next comment page to request. Every refresh path sets it to 1 and every details success adds
     * one, so after the first page arrives it holds 2 and onLoadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Tags passed with get_sharon_details and handed back to GetSharonDetailsSuccess: 0 appends
     * the returned comments, 1 replaces the list.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    /**
     * Status poll task. initView creates it once and schedules it on mHandler; the status callback
     * and onDestroy remove its pending post.
     */
    Runnable statusRunnable;

    /**
     * Built with the no-argument constructor while the activity is being created, so it posts to
     * the main looper, and the poll runs on the UI thread where it may touch views.
     */
    Handler mHandler = new Handler();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sharon_details;
    }

    /**
     * Share link carrying the session id and the current user's id as referrer.
     * GetSharonDetailsSuccess builds it, and start_room_btn passes it to the live room under the
     * "urls" key.
     */
    String urls;

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    //页面传值推荐用戶id
    String referrerId = "";

    /**
     * Sets up adapters and click listeners, consumes any pending referral, creates the presenters
     * and schedules the first status poll. The details themselves are requested in onResume, not
     * here.
     */
    @Override
    public void initView() {
        mRefreshLayout.setOnLoadMoreListener(this); // 加载更多
        mRefreshLayout.setOnRefreshListener(this);
        imgUrl = new ArrayList<>();
        sharonDetailsImgListAdapter = new SharonDetailsImgListAdapter(imgUrl, this);
        img_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        img_list.setAdapter(sharonDetailsImgListAdapter);
        listBeans = new ArrayList<>();
        // The adapter callback reports three actions: a like toggle, a tap on a commenter's avatar
        // that opens their profile, and the delete of a reply. A reply delete carries both the
        // parent comment's position and the reply's position inside it.
        sharonDetailsCommentListAdapter = new SharonDetailsCommentListAdapter(listBeans, this,
                new SharonDetailsCommentListAdapter.OnlineCoachingNeedsCallback() {
                    @Override
                    public void chat_layout_listener(String id, int position) {
                        SharonCommentLikeRequest coachLikeRequest = new SharonCommentLikeRequest();
                        coachLikeRequest.setSharonCommentId(id);
                        // The comment id and row position travel with the request and come back in
                        // SharonCommentLikeSuccess, which updates that row only.
                        sharonCommentLikePresenter.sharon_comment_like(coachLikeRequest, id, position);
                    }

                    @Override
                    public void img_onclick(String id) {
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        startActivity(MineCenterActivtity.class, intent);
                    }

                    @Override
                    public void delete_child_click(String id, int pos, int child_pos) {
                        // Only the dialog's negative listener sends the delete and dismisses the
                        // dialog; the positive listener is left empty here.
                        DialogUI.getInstance().DeleteSharonDialog(SharonDetailsActivity.this, new DialogUI.DialogListener() {
                            @Override
                            public void onPositiveListener(Dialog dialog) {

                            }

                            @Override
                            public void onNagtiveListener(Dialog dialog) {
                                DeleteSharonCommentIdRequest deleteSharonCommentIdRequest = new DeleteSharonCommentIdRequest();
                                deleteSharonCommentIdRequest.setSharonCommentId(id);
                                // pos and child_pos are echoed back to DeleteSharonCommentSuccess,
                                // which removes reply child_pos from the comment at pos and
                                // redraws only that row.
                                deleteSharonCommentPresenter.delete_sharon_comment_id(deleteSharonCommentIdRequest, pos, child_pos);
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
        sharonDetailsCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_btn:
                        //删除评论
                        DialogUI.getInstance().DeleteSharonDialog(SharonDetailsActivity.this, new DialogUI.DialogListener() {
                            @Override
                            public void onPositiveListener(Dialog dialog) {

                            }

                            @Override
                            public void onNagtiveListener(Dialog dialog) {
                                DeleteSharonCommentIdRequest deleteSharonCommentIdRequest = new DeleteSharonCommentIdRequest();
                                deleteSharonCommentIdRequest.setSharonCommentId(listBeans.get(position).getId());
                                // A child position of -1 marks a top-level delete.
                                // DeleteSharonCommentSuccess treats any negative child_pos this
                                // way, removing the whole row and lowering the comment count.
                                deleteSharonCommentPresenter.delete_sharon_comment_id(deleteSharonCommentIdRequest, position, -1);
                                dialog.dismiss();
                            }
                        }).show();

                        break;

                }
            }
        });

        // The empty view is inflated against the list's parent only for layout params (attach is
        // false); the adapter shows it whenever listBeans has no rows.
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty,
                (ViewGroup) comment_list.getParent(), false);
        sharonDetailsCommentListAdapter.setEmptyView(empty);

        comment_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        comment_list.setAdapter(sharonDetailsCommentListAdapter);
        // Nested scrolling is off so the comment list moves with the outer refresh layout instead
        // of scrolling on its own.
        comment_list.setNestedScrollingEnabled(false);
        shareBean = new ShareBean();
        shareBean.setType("1");
        posterShareBean = new PosterShareBean();

        // A referral stored in SessionManager applies only when its stored id equals this screen's
        // sharon_id extra. With stored id X and extra X the stored referrer is adopted; with extra
        // Y referrerId stays empty, and the referral is not used.
        if (getIntent().getStringExtra("sharon_id").equals(SessionManager.getInstance().getId())) {
            referrerId = SessionManager.getInstance().getReferrerId();
        }


        // The stored referral is cleared whether or not it matched, so the first details screen
        // opened after it was stored consumes it.
        SessionManager.getInstance().setReferrerId("");
        SessionManager.getInstance().setId("");
        SessionManager.getInstance().setType("");

        initPresenter();

        // 轮询直播状态
        if (statusRunnable == null) {
            // Each run needs a cached details reply and flag set to true. Otherwise it returns
            // without reposting, which ends the loop. When both hold, it requests the status first
            // and then reposts itself five seconds later.
            statusRunnable = new Runnable() {
                @Override
                public void run() {
                    if (getSharonDetailsResponse == null) {
                        return;
                    }
                    if (!flag) {

                        return;
                    }
                    getSharonStatusPresenter.get_sharon_status(getSharonDetailsResponse.getData().getId());
                    mHandler.postDelayed(this, 5000);
                }
            };

        }

        // whiteLists starts out holding only the placeholder so the add tile exists before any
        // reply. For an access-3 owner the details reply replaces it.
        whiteLists = new ArrayList<>();
        access_ids = new ArrayList<>();

        GetSharonDetailsResponse.DataBean.WhiteList whiteList1 = new GetSharonDetailsResponse.DataBean.WhiteList();
        whiteList1.setName("");
        whiteList1.setImageUrl("");
        whiteList1.setId("");

        whiteLists.add(whiteList1);

        // A row-direction flex layout lets white-list tiles wrap onto new lines, aligned to the
        // start and centered vertically.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        sharonAccessSetAdapter = new SharonAccessSetAdapter(whiteLists, this);
        sharonAccessSetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.delete_btn:
                        // In edit mode a delete only records the id and removes the tile locally.
                        // Nothing reaches the server until modify_btn is pressed again to save.
                        access_ids.add(whiteLists.get(position).getId());
                        whiteLists.remove(position);
                        // The same list is passed back to the adapter, then notifyItemRemoved
                        // animates just the tile at that position.
                        sharonAccessSetAdapter.setNewData(whiteLists);
                        sharonAccessSetAdapter.notifyItemRemoved(position);
                        break;

                    case R.id.parent:
                        // An empty id marks the placeholder tile, so tapping it opens the add
                        // dialog; tapping a tile that has an id does nothing here.
                        if (whiteLists.get(position).getId().isEmpty()) {
                            // The dialog looks a user up by the typed text through
                            // onGetUserNameListener, and its negative listener then adds the user
                            // found. If no lookup has ever succeeded, commonUserResponse is null
                            // and no add is sent, but the dialog still closes and the keyboard is
                            // hidden.
                            DialogUI.getInstance().SharonAccessAddDialog(SharonDetailsActivity.this, new DialogUI.ModifyJoinListener() {
                                @Override
                                public void onPositiveListener(Dialog dialog) {

                                }

                                @Override
                                public void onNagtiveListener(Dialog dialog) {
                                    if (commonUserResponse!=null){
                                        AddSharonAccessRequest addSharonAccessRequest=new AddSharonAccessRequest();
                                        addSharonAccessRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
                                        addSharonAccessRequest.setUserId(commonUserResponse.getData().getId());
                                        sharonAccessAddPresenter.sharon_access_add(addSharonAccessRequest);
                                    }

                                    dialog.dismiss();
                                    KeyboardUtils.hideSoftInput(SharonDetailsActivity.this);
                                }

                                @Override
                                public void onGetUserNameListener(Dialog dialog, String content) {
                                    // The dialog is passed along so CommonUserSuccess can fill in
                                    // its preview avatar and name views.
                                    commonUserPresenter.get_common_user(content,dialog);

                                }
                            }).show();
                        }

                        break;
                }
            }
        });
        access_set_rv.setLayoutManager(flexboxLayoutManager);
        access_set_rv.setAdapter(sharonAccessSetAdapter);
        access_set_rv.setNestedScrollingEnabled(false);

        // Removing first guarantees a single pending poll. The first status request waits 15
        // seconds, and each run after that reposts every 5 seconds.
        mHandler.removeCallbacks(statusRunnable);
        mHandler.postDelayed(statusRunnable, 15000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Gives each presenter this activity as its view. The lambdas wired in initView only call
     * presenters later, on user action, so running this after them is enough.
     */
    public void initPresenter() {
        getSharonDetailsPresenter = new GetSharonDetailsPresenter();
        getSharonDetailsPresenter.setGetSharonDetailsView(this);
        getPosterTwoCodePresenter = new GetPosterTwoCodePresenter();
        getPosterTwoCodePresenter.setGetPosterTwoCodeView(this);
        getSharonPosterNewPresenter = new GetSharonPosterNewPresenter();
        getSharonPosterNewPresenter.setGetSharonPosterNewView(this);
        deleteSharonCommentPresenter = new DeleteSharonCommentPresenter();
        deleteSharonCommentPresenter.setDeleteSharonCommentView(this);
        sharonCommentLikePresenter = new SharonCommentLikePresenter();
        sharonCommentLikePresenter.setSharonCommentLikeView(this);
        payOrderPresenter = new PayOrderPresenter();
        payOrderPresenter.setPayOrderView(this);
        checkSecretPresenter = new CheckSecretPresenter();
        checkSecretPresenter.setCheckSecretKeyView(this);
        getCouponNumPresenter = new GetCouponNumPresenter();
        getCouponNumPresenter.setGetCouponNumView(this);
        getPayInfoPresenter = new GetPayInfoPresenter();
        getPayInfoPresenter.setGetPayInfoView(this);
        couponTypePresenter = new CouponTypePresenter();
        couponTypePresenter.setCouponTypeView(this);
        getSharonStatusPresenter = new GetSharonStatusPresenter();
        getSharonStatusPresenter.setGetSharonStatusView(this);
        paySignPresenter = new PaySignPresenter();
        paySignPresenter.setPaySignView(this);
        sharonAccessAddPresenter = new SharonAccessAddPresenter();
        sharonAccessAddPresenter.setSharonAccessAddView(this);
        commonUserPresenter = new CommonUserPresenter();
        commonUserPresenter.setCommonUserView(this);
        sharonAccessDeletePresenter = new SharonAccessDeletePresenter();
        sharonAccessDeletePresenter.setSharonAccessDeleteView(this);
        dailySettingPresenter = new DailySettingPresenter();
        dailySettingPresenter.setGetDailySettingView(this);
    }


    /**
     * This three-argument overload is left empty; all rendering happens in the two-argument
     * version below.
     */
    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int type, boolean ismodify) {

    }

    /**
     * Renders one details reply in a fixed order. It caches the reply and rebuilds the share
     * beans, fills the headings and optional sections, then picks the start button by viewer role
     * and status. After that it sets the status strip and price block, merges the comment page,
     * and finally sets up the white-list editor. Any field used here must be present in the reply.
     */
    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int type) {
        this.getSharonDetailsResponse = getSharonDetailsResponse;
        // urls carries the current user's id as referrer, while the webpage link set on shareBean
        // below carries only the session id.
        urls = "https://app.live-salon.example/wxtapp-web/#/pages/liveShare/liveShare?&salonid=" + getSharonDetailsResponse.getData().getId() + "&referrerId=" + SpManager.getInstence().getUserInfoDetails().getId();
        shareBean = new ShareBean();

        shareBean.setType("1");
        posterShareBean = new PosterShareBean();
        shareBean.setSharon_id(getSharonDetailsResponse.getData().getId());
        shareBean.setDescription(getSharonDetailsResponse.getData().getIntroduction());
        shareBean.setImg_url(getSharonDetailsResponse.getData().getImageUrl());
        shareBean.setTitle(getSharonDetailsResponse.getData().getName());
        shareBean.setWebpageUrl("https://app.live-salon.example/wxtapp-web/#/pages/liveShare/liveShare?&salonid=" + getSharonDetailsResponse.getData().getId());


        posterShareBean.setType("1");
        posterShareBean.setCover_url(getSharonDetailsResponse.getData().getImageUrl());
        posterShareBean.setTitle(SpManager.getInstence().getUserInfoDetails().getName());
        posterShareBean.setDescription(getSharonDetailsResponse.getData().getName());
        posterShareBean.setSharon_id(getSharonDetailsResponse.getData().getId());
        posterShareBean.setImg_url(SpManager.getInstence().getUserInfoDetails().getImageUrl());

        // The certification list replaces imgUrl outright; the qualification section is hidden
        // when the list has no entries.
        imgUrl = getSharonDetailsResponse.getData().getCoach().getCertifications();
        sharonDetailsImgListAdapter.setNewData(imgUrl);
        sharonDetailsImgListAdapter.notifyDataSetChanged();
        if (imgUrl.size() == 0) {
            zizhi_layout.setVisibility(View.GONE);
        } else {
            zizhi_layout.setVisibility(View.VISIBLE);
        }
        title.setText(getSharonDetailsResponse.getData().getName());
        online_count.setText(getSharonDetailsResponse.getData().getAudiences().getTotalNum() + "");

        // Each section is hidden only on an exactly empty string. The comparison is made on the
        // literal, so a null introduction does not throw here; it falls to the visible branch.
        if ("".equals(getSharonDetailsResponse.getData().getCoach().getIntroduction())) {
            content_layout.setVisibility(View.GONE);
        } else {
            content_layout.setVisibility(View.VISIBLE);
            content.setText(getSharonDetailsResponse.getData().getCoach().getIntroduction());
        }
        if ("".equals(getSharonDetailsResponse.getData().getIntroduction())) {
            introduction_layout.setVisibility(View.GONE);
        } else {
            introduction_layout.setVisibility(View.VISIBLE);
            introduction.setText(getSharonDetailsResponse.getData().getIntroduction());
        }

        // Glide loads the cover through the application context, and shows the default cover image
        // if the load fails.
        Glide.with(getApplicationContext()).load(getSharonDetailsResponse.getData().getImageUrl()).error(R.mipmap.sharon_default_bg).into(cover_img);
        //口令访问的房间，房主本人可以看到口令
        if (getSharonDetailsResponse.getData().getAccess() == 2 && getSharonDetailsResponse.getData().getCoach().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            // Any other viewer or access value hides the row, so the copy button is only reachable
            // by the owner of an access-2 room.
            pwd_layout.setVisibility(View.VISIBLE);
            pwd.setText(getSharonDetailsResponse.getData().getSecretKey());

        } else {
            pwd_layout.setVisibility(View.GONE);
        }
        // The comment adapter is given the coach id and session id anew on every reply.
        sharonDetailsCommentListAdapter.setSharon_id(getSharonDetailsResponse.getData().getCoach().getId());
        sharonDetailsCommentListAdapter.setCourse_id(getSharonDetailsResponse.getData().getId());

        // Owner branch: the text depends only on status. For status 1 the minutes until start are
        // (liveTime − now) / 60000 with integer division. At 90 minutes that gives 90 > 60, so the
        // start time is shown in the muted color. At 30 minutes the button reads as an entry to
        // the room.
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(getSharonDetailsResponse.getData().getCoach().getId())) {

            //距开播超过60分钟时只显示开播时间


            switch (getSharonDetailsResponse.getData().getStatus()) {
                case 1:
                    if ((TimerUtils.Date2ms(getSharonDetailsResponse.getData().getLiveTime()) - System.currentTimeMillis()) / 60000 > 60) {

                        start_room_btn.setText("直播时间: " + getSharonDetailsResponse.getData().getLiveTime().substring(0, 16));
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                    } else {
                        start_room_btn.setText("进入直播间");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
                    }
                    break;
                case 2:
                    start_room_btn.setText("进入直播间");
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));

                    break;
                case 3:
                case 9:
                    // Statuses 3 and 9 share a branch. With a replay, the review section appears
                    // and the button text is left as it was; without one, the button shows that
                    // the session has ended.
                    if (getSharonDetailsResponse.getData().isHasReplay()) {
                        review_layout.setVisibility(View.VISIBLE);
                        if (getSharonDetailsResponse.getData().isHasReplayAudio()) {
                            review_audio.setVisibility(View.VISIBLE);
                        } else {
                            review_audio.setVisibility(View.GONE);

                        }

                    } else {
                        start_room_btn.setText("直播已结束");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                    }
                    break;
                case 4:
                    start_room_btn.setText("直播已关闭");
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));

                    break;

            }

        } else {
            // For a viewer who has paid, status 1 shows a starting-soon label once the start time
            // has passed (a difference below 0) and the start time otherwise, both in the muted
            // color. start_room_btn does nothing for these viewers at status 1.
            if (getSharonDetailsResponse.getData().isPaid()) {
                switch (getSharonDetailsResponse.getData().getStatus()) {
                    case 1:
                        if (TimerUtils.Date2ms(getSharonDetailsResponse.getData().getLiveTime()) - System.currentTimeMillis() < 0) {
                            start_room_btn.setText("直播即将开始");
                        } else {

                            start_room_btn.setText("直播时间: " + getSharonDetailsResponse.getData().getLiveTime().substring(0, 16));
                        }
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                        break;
                    case 2:
                        start_room_btn.setText("进入直播间");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));

                        break;
                    case 3:
                    case 9:
                        if (getSharonDetailsResponse.getData().isHasReplay()) {
                            review_layout.setVisibility(View.VISIBLE);
                            if (getSharonDetailsResponse.getData().isHasReplayAudio()) {
                                review_audio.setVisibility(View.VISIBLE);
                            } else {
                                review_audio.setVisibility(View.GONE);

                            }

                        } else {
                            start_room_btn.setText("直播已结束");
                            start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                        }
                        break;
                    case 4:
                        start_room_btn.setText("直播已关闭");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));

                        break;
                }
            } else {
                // Unpaid viewer: the wording depends on price, the VIP flag, the VIP price and the
                // activity price. For example, with price 50 a non-VIP sees sign-up when the
                // activity price is 0 and buy when it is 30. A VIP sees VIP-free when the VIP
                // price is 0. At price 0 every case reads sign-up.
                if (getSharonDetailsResponse.getData().getPrice() > 0) {
                    if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip() && getSharonDetailsResponse.getData().getVipPrice() == 0) {
                        start_room_btn.setText("VIP会员免费学习");
                    } else {
                        if (getSharonDetailsResponse.getData().getActivityPrice() == 0) {
                            start_room_btn.setText("立即报名");
                        } else {
                            start_room_btn.setText("立即购买");
                        }
                    }
                } else {
                    if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip() && getSharonDetailsResponse.getData().getVipPrice() == 0) {
                        start_room_btn.setText("立即报名");
                    } else {
                        start_room_btn.setText("立即报名");
                    }
                }
                start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));

            }

        }

        // The comment total comes from the reply, not from listBeans. Later top-level deletes
        // lower this text directly.
        comment_count.setText(getSharonDetailsResponse.getData().getComments().getTotalNum() + "");
        // Status strip: 1 shows the first 16 characters of the start time. 2 shows the live label
        // with the animated gif. 3 and 9 show ended and 4 shows expired, and both of those hide
        // the time.
        switch (getSharonDetailsResponse.getData().getStatus()) {
            case 1:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                time.setText(getSharonDetailsResponse.getData().getLiveTime().substring(0, 16));

                break;
            case 2:
                live_layout.setVisibility(View.VISIBLE);
                timer_layout.setVisibility(View.GONE);
                gif.setVisibility(View.VISIBLE);
                status.setText("正在直播");
                break;
            case 3:
            case 9:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                time_type.setText("已结束");
                time.setVisibility(View.GONE);

                break;
            case 4:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                time_type.setText("已过期");
                time.setVisibility(View.GONE);


                break;
        }

        // The price block picks one of six layouts from price, vipPrice and activityPrice, tried
        // in order. For example, price 99, vipPrice 99 and activityPrice 49 fails the first three
        // tests and matches the fourth, so the main price shows 49 and the activity row shows 99.
        if (getSharonDetailsResponse.getData().getPrice() == 0) {
            price_layout.setVisibility(View.GONE);
            price_free.setVisibility(View.VISIBLE);
        } else if (getSharonDetailsResponse.getData().getPrice() > 0 && getSharonDetailsResponse.getData().getVipPrice() == 0 && getSharonDetailsResponse.getData().getActivityPrice() == getSharonDetailsResponse.getData().getPrice()) {
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);
            price.setText(getSharonDetailsResponse.getData().getPrice() + "");
            vipPirce.setText("免费");
            vipPrice_icon.setVisibility(View.VISIBLE);
            vip_price_tv.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.GONE);

        } else if (getSharonDetailsResponse.getData().getPrice() > 0 && getSharonDetailsResponse.getData().getVipPrice() == getSharonDetailsResponse.getData().getPrice() && getSharonDetailsResponse.getData().getActivityPrice() == 0) {
            // Third case: the VIP price equals the price and the activity price is 0. The main
            // price reads free, the activity row holds the original price, and the coin label
            // beside the price is hidden.
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);
            activity_price.setText(getSharonDetailsResponse.getData().getPrice() + "");
            activity_price_tv.setVisibility(View.VISIBLE);

            price.setVisibility(View.VISIBLE);
            price.setText("免费");
            price_dou.setVisibility(View.GONE);
            vipPirce.setVisibility(View.GONE);
            vipPrice_icon.setVisibility(View.GONE);
            vip_price_tv.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.VISIBLE);

        } else if (getSharonDetailsResponse.getData().getPrice() > 0 && getSharonDetailsResponse.getData().getVipPrice() == getSharonDetailsResponse.getData().getPrice() && getSharonDetailsResponse.getData().getActivityPrice() != getSharonDetailsResponse.getData().getPrice() && getSharonDetailsResponse.getData().getActivityPrice() > 0) {
            // Fourth case: the VIP price equals the price and the activity price is above 0 but
            // different from it. The main price shows the activity price and the activity row
            // shows the original.
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);
            price.setText(getSharonDetailsResponse.getData().getActivityPrice() + "");
            activity_price.setText(getSharonDetailsResponse.getData().getPrice() + "");
            activity_price_tv.setVisibility(View.VISIBLE);

            vipPirce.setVisibility(View.GONE);
            vipPrice_icon.setVisibility(View.GONE);
            vip_price_tv.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.VISIBLE);

        } else if (getSharonDetailsResponse.getData().getPrice() > 0 && getSharonDetailsResponse.getData().getVipPrice() > 0 && getSharonDetailsResponse.getData().getVipPrice() != getSharonDetailsResponse.getData().getPrice() && getSharonDetailsResponse.getData().getActivityPrice() == getSharonDetailsResponse.getData().getPrice()) {
            // Fifth case: a separate VIP price above 0 with no discount, so the list price and the
            // VIP price are shown together.
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);
            price.setText(getSharonDetailsResponse.getData().getPrice() + "");
            vipPirce.setText(getSharonDetailsResponse.getData().getVipPrice() + "");
            vipPirce.setVisibility(View.VISIBLE);
            vip_price_tv.setVisibility(View.VISIBLE);
            vipPrice_icon.setVisibility(View.VISIBLE);
            activity_price_layout.setVisibility(View.GONE);

        } else {

            // Any other combination shows the list price alone, with the VIP and activity rows
            // hidden.
            price_layout.setVisibility(View.VISIBLE);
            price_free.setVisibility(View.GONE);

            price.setText(getSharonDetailsResponse.getData().getPrice() + "");
            vipPirce.setVisibility(View.GONE);
            vipPrice_icon.setVisibility(View.GONE);
            vip_price_tv.setVisibility(View.GONE);
            activity_price_layout.setVisibility(View.GONE);

        }


        // The coin name follows coinType: value 1 gets one label and every other value gets the
        // other, applied to all three price rows.
        price_dou.setText(getSharonDetailsResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");
        vip_price_tv.setText(getSharonDetailsResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");
        activity_price_tv.setText(getSharonDetailsResponse.getData().getCoinType() == 1 ? "教练币" : "云豆");

        // page rises on every success, whether refresh or load-more, which is what keeps
        // onLoadMore one page ahead.
        page++;
        Log.e("http", "GetCourseDetailsSuccess: page:" + page);
        if (type == LOAD_TYPE_MORE) {

            // Load-more appends and notifies only the new range. With 10 rows held and 7 arriving,
            // the size becomes 17 and the insert starts at 17 − 7 = 10 for 7 rows.
            listBeans.addAll(getSharonDetailsResponse.getData().getComments().getList());
            sharonDetailsCommentListAdapter.notifyItemRangeInserted(listBeans.size() - getSharonDetailsResponse.getData().getComments().getList().size(), getSharonDetailsResponse.getData().getComments().getList().size());

        } else {
            // A refresh replaces listBeans with the reply's list, hands it to the adapter and
            // scrolls back to the top.
            listBeans = getSharonDetailsResponse.getData().getComments().getList();
            sharonDetailsCommentListAdapter.setNewData(listBeans);
            comment_list.scrollToPosition(0);
            sharonDetailsCommentListAdapter.notifyDataSetChanged();

        }

        // Both finish calls run whichever kind of load this was, so neither indicator is left
        // spinning.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // Pages hold 10 comments, so a shorter page means there are no more and load-more is
        // turned off. A full page of 10 keeps it on, even if the next page turns out empty.
        if (getSharonDetailsResponse.getData().getComments().getList().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);

        }



        //白名单模式下，房主可见权限设置栏目
        if (getSharonDetailsResponse.getData().getAccess() == 3 && getSharonDetailsResponse.getData().getCoach().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            //增加空数据用于显示添加按钮
            whiteLists = getSharonDetailsResponse.getData().getWhiteList();
            // A fresh placeholder is appended after the reply's white-list entries so the add tile
            // stays last.
            GetSharonDetailsResponse.DataBean.WhiteList whiteList1 = new GetSharonDetailsResponse.DataBean.WhiteList();
            whiteList1.setName("");
            whiteList1.setImageUrl("");
            whiteList1.setId("");

            whiteLists.add(whiteList1);

            // The add footer is shown while the reported list has at most 10 entries and hidden
            // above that.
            if (getSharonDetailsResponse.getData().getWhiteList().size() > 10) {
                sharonAccessSetAdapter.showFooter(false);
            } else {
                sharonAccessSetAdapter.showFooter(true);
            }
            // The edit button is hidden when the reported white list has a size of one, and shown
            // otherwise.
            if (getSharonDetailsResponse.getData().getWhiteList().size() == 1) {
                modify_btn.setVisibility(View.GONE);
            } else {
                modify_btn.setVisibility(View.VISIBLE);

            }
            sharonAccessSetAdapter.setNewData(whiteLists);
            sharonAccessSetAdapter.notifyDataSetChanged();
            access_set_layout.setVisibility(View.VISIBLE);

        } else {
            access_set_layout.setVisibility(View.GONE);

        }


    }
    @Override
    public boolean showTitleBar() {
        return false;
    }


    /**
     * Opens CommentActivity with the session id and type 1. It reads the cached reply, so it
     * relies on details having loaded.
     */
    @OnClick(R.id.write_comment_btn)
    public void write_comment_btn() {
        Intent intent = new Intent();
        intent.putExtra("id", getSharonDetailsResponse.getData().getId());
        intent.putExtra("type", 1);
        startActivity(CommentActivity.class, intent);
    }

    /**
     * The button's selected state is the edit flag. Going from unselected to selected enters edit
     * mode with a save label. Going back leaves edit mode and sends every id in access_ids in one
     * request, keyed by the sharon_id extra rather than the reply's id.
     */
    @OnClick(R.id.modify_btn)
    public void modify_btn() {
        if (modify_btn.isSelected()) {
            modify_btn.setSelected(false);
            modify_btn.setText("编辑");
            modify_access_date(false);
            //提交删除列表
            DeleteSharonAccessRequest deleteSharonAccessRequest = new DeleteSharonAccessRequest();
            deleteSharonAccessRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
            deleteSharonAccessRequest.setUserIds(access_ids);
            sharonAccessDeletePresenter.sharon_access_delete(deleteSharonAccessRequest);
        } else {
            modify_btn.setSelected(true);
            modify_btn.setText("保存");
            modify_access_date(true);

        }
    }

    /**
     * Switches the white-list adapter between edit and view, then rebinds everything. Edit hides
     * the footer. View shows it only while whiteLists, placeholder included, has at most 10
     * entries; for example, 10 users plus the placeholder is 11 and hides it.
     */
    public void modify_access_date(Boolean flag) {

        if (flag) {
            sharonAccessSetAdapter.setCanEdit(true);
            sharonAccessSetAdapter.showFooter(false);

        } else {
            if (whiteLists.size() > 10) {
                sharonAccessSetAdapter.showFooter(false);
            } else {
                sharonAccessSetAdapter.showFooter(true);
            }
            sharonAccessSetAdapter.setCanEdit(false);

        }
        sharonAccessSetAdapter.notifyDataSetChanged();
    }



    /**
     * The mode ("audio" or "video") of the replay review_audio or review_video opened; null until
     * one is opened here.
     */
    String reviewAudio;

    /**
     * Records the audio mode and broadcasts switch_course with the session, coach and mode. It
     * then opens SharonReviewActivity and sets the session flag that lets onResume reopen this
     * replay.
     */
    @OnClick(R.id.review_audio)
    public void review_audio() {
        reviewAudio = "audio";
        Intent intent = new Intent();
        intent.putExtra("shalonid", getSharonDetailsResponse.getData().getId());
        intent.putExtra("userid", getSharonDetailsResponse.getData().getCoach().getId());
        intent.putExtra("audio", "audio");

        Intent intent_1 = new Intent();
        intent_1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent_1.setAction("switch_course");
        intent_1.putExtra("course", getSharonDetailsResponse.getData().getId());
        intent_1.putExtra("userid", getSharonDetailsResponse.getData().getCoach().getId());
        intent_1.putExtra("audio", "audio");
        // The broadcast names the session id "course", while the activity intent names the same id
        // "shalonid"; receivers must use the matching key.
        sendBroadcast(intent_1);

        startActivity(SharonReviewActivity.class, intent);
        SessionManager.getInstance().setSharon_review_show(true);
    }

    /**
     * Same sequence as review_audio, but records and sends the video mode.
     */
    @OnClick(R.id.review_video)
    public void review_video() {
        reviewAudio = "video";
        Intent intent = new Intent();
        intent.putExtra("shalonid", getSharonDetailsResponse.getData().getId());
        intent.putExtra("userid", getSharonDetailsResponse.getData().getCoach().getId());
        intent.putExtra("audio", "video");

        Intent intent_1 = new Intent();
        intent_1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent_1.setAction("switch_course");
        intent_1.putExtra("course", getSharonDetailsResponse.getData().getId());
        intent_1.putExtra("userid", getSharonDetailsResponse.getData().getCoach().getId());
        intent_1.putExtra("audio", "video");
        sendBroadcast(intent_1);

        startActivity(SharonReviewActivity.class, intent);
        SessionManager.getInstance().setSharon_review_show(true);

    }

    /**
     * On a failed load the message is shown as a toast and the comment list is hidden.
     */
    @Override
    public void GetSharonDetailsFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);

        comment_list.setVisibility(View.GONE);


    }

    /**
     * Asks for external storage read and write permission. If granted, it sets the returned QR
     * code on posterShareBean and shows the poster dialog; if refused, it only shows a toast.
     */
    @Override
    public void GetPosterTwoCodeSuccess(GetPosterTwoCodeResponse getPosterTwoCodeResponse) {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    posterShareBean.setTwo_code_url(getPosterTwoCodeResponse.getData());
                    DialogUI.getInstance().posterDialog(SharonDetailsActivity.this, new DialogUI.PosterListener() {
                        @Override
                        public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                            // Poster dialog choices: 1 saves the bitmap, and a failed save is only
                            // printed. 2 and 3 attach the bitmap to shareBean, close the dialog
                            // and share through WeChatShareLink, passing true and false
                            // respectively.
                            switch (type) {
                                case 1:
                                    try {
                                        BitmapUtils.saveToLocal(bitmap, SharonDetailsActivity.this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 2:
                                    shareBean.setBitmap(bitmap);
                                    dialog.cancel();
                                    new WeChatShareLink(SharonDetailsActivity.this, shareBean).shared(true);
                                    break;
                                case 3:
                                    shareBean.setBitmap(bitmap);
                                    dialog.cancel();
                                    new WeChatShareLink(SharonDetailsActivity.this, shareBean).shared(false);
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

    /**
     * Copies whatever pwd currently shows. The details reply fills it only for owners of access-2
     * rooms.
     */
    @OnClick(R.id.copy_btn)
    public void copy_btn() {
        ClipboardManager cm = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", pwd.getText());
        cm.setPrimaryClip(mClipData);
        ToastUtils.showToast("口令已经复制到剪贴板");

    }

    @Override
    public void GetPosterTwoCodeFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);

    }

    @Override
    public void GetPosterMySuccess(GetPosterTwoCodeResponse getPosterTwoCodeResponse) {

    }

    @Override
    public void GetPosterMyFailed(String errorMsg) {

    }

    /**
     * Share menu handler. It first dismisses popupWindow and restores the window alpha to 1. It
     * then either requests a QR code for the share link with the current user as referrer, or
     * shares shareBean, passing true for wx_share and false for pyq_share.
     */
    private View.OnClickListener itemOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            popupWindow.dismiss();
            popupWindow.backgroundAlpha(SharonDetailsActivity.this, 1f);
            switch (v.getId()) {
                case R.id.poster_share:

                    // Without a details reply there is no session id to encode, so the poster
                    // request is skipped.
                    if (getSharonDetailsResponse == null) {
                        return;
                    }
                    GetPosterTwoCodeRequest getPosterTwoCodeRequest1 = new GetPosterTwoCodeRequest();
                    getPosterTwoCodeRequest1.setUrl("https://app.live-salon.example/wxtapp-web/#/pages/liveShare/liveShare?&salonid=" + getSharonDetailsResponse.getData().getId() + "&referrerId=" + SpManager.getInstence().getUserInfoDetails().getId());
                    getPosterTwoCodePresenter.get_poster_two_code(getPosterTwoCodeRequest1);

                    break;
                case R.id.wx_share:
                    new WeChatShareLink(SharonDetailsActivity.this, shareBean).shared(true);

                    break;

                case R.id.pyq_share:
                    new WeChatShareLink(SharonDetailsActivity.this, shareBean).shared(false);


                    break;

                default:
                    break;
            }


        }

    };


    /**
     * Requests the page held in page, with page size 10 and the same sharon_id and referrer as a
     * refresh; the reply is appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
        getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
        getSharonDetailsRequest.setPage(page + "");
        getSharonDetailsRequest.setPageSize("10");
        getSharonDetailsRequest.setReferrerId(referrerId);

        getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, LOAD_TYPE_MORE);
    }

    /**
     * Resets page to 1 and requests page 1. Its success adds one, leaving page at 2 for the next
     * load-more.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
        getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
        getSharonDetailsRequest.setPage("1");
        getSharonDetailsRequest.setPageSize("10");
        getSharonDetailsRequest.setReferrerId(referrerId);


        getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
    }

    /**
     * A negative child_pos removes the top-level comment at pos and lowers the count text by one
     * after parsing it as an int, so "5" becomes "4" and "0" stays "0". Otherwise it removes reply
     * child_pos under comment pos and redraws that row, leaving the count unchanged.
     */
    @Override
    public void DeleteSharonCommentSuccess(BaseResponse baseResponse, int pos, int child_pos) {
        if (child_pos < 0) {
            int mer = Integer.parseInt(comment_count.getText().toString());
            if (mer > 0) {
                comment_count.setText((mer - 1) + "");
            }
            listBeans.remove(pos);
            sharonDetailsCommentListAdapter.notifyItemRemoved(pos);
        } else {
            listBeans.get(pos).getReplies().remove(child_pos);
            sharonDetailsCommentListAdapter.notifyItemChanged(pos);
        }

    }

    @Override
    public void DeleteSharonCommentFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);

    }

    /**
     * The reply's data is the new like state. 0 clears the like and lowers the count by one; any
     * other value sets it and raises it by one, so 3 likes with data 1 becomes 4.
     */
    @Override
    public void SharonCommentLikeSuccess(SharonCommentLikeResponse sharonCommentLikeResponse, String id, int position) {
        listBeans.get(position).setLike(sharonCommentLikeResponse.getData() == 0 ? false : true);
        listBeans.get(position).setLikeNum(sharonCommentLikeResponse.getData() == 0 ? listBeans.get(position).getLikeNum() - 1 : listBeans.get(position).getLikeNum() + 1);
        sharonDetailsCommentListAdapter.notifyItemChanged(position);
    }

    @Override
    public void SharonCommentLikeFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);

    }

    /**
     * After an order succeeds, it asks for the daily setting, which may add a calendar event, and
     * reloads page 1 so the paid state and button text update.
     */
    @Override
    public void PayOrderSuccess(PayOrderResponse payOrderResponse) {
        dailySettingPresenter.get_daily_setting();
        page = 1;
        GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
        getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
        getSharonDetailsRequest.setPage("1");
        getSharonDetailsRequest.setPageSize("10");
        getSharonDetailsRequest.setReferrerId(referrerId);


        getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);

    }

    @Override
    public void PayOrderFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);


    }

    /**
     * Runs once the secret key is accepted. It closes the key dialog, then applies the same price
     * decision as the unpaid branch of start_room_btn.
     */
    @Override
    public void CheckSecretKeySuccess(BaseResponse baseResponse, Dialog dialog) {
        dialog.dismiss();
        if (getSharonDetailsResponse == null) {
            return;
        }
        // With no discount (activity price equals price), a VIP goes to the coupon path if the VIP
        // price is above 0 and signs otherwise; a non-VIP goes to the coupon path if the price is
        // above 0 and places a zero order otherwise. For example, price 80, activity price 80 and
        // a non-VIP leads to the coupon path.
        if (getSharonDetailsResponse.getData().getActivityPrice() == getSharonDetailsResponse.getData().getPrice()) {
            //活动价等于价格，没有折扣
            if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip()) {
                //VIP
                if (getSharonDetailsResponse.getData().getVipPrice() > 0) {
                    //VIP价大于0，需要付费
                    CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                    couponTypeRequest.setId(getSharonDetailsResponse.getData().getId());
                    couponTypeRequest.setType("2");
                    couponTypePresenter.coupon_type(couponTypeRequest);
                } else {
                    //VIP价为0，直接签到
                    PaySignRequest paySignRequest = new PaySignRequest();
                    paySignRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                    paySignRequest.setObjectType("3");
                    paySignPresenter.pay_sign(paySignRequest);
                }

            } else {
                //不是vip
                if (getSharonDetailsResponse.getData().getPrice() > 0) {
                    CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                    couponTypeRequest.setId(getSharonDetailsResponse.getData().getId());
                    couponTypeRequest.setType("2");
                    couponTypePresenter.coupon_type(couponTypeRequest);
                } else {
                    //价格是0，直接0元下单
                    PayOrderRequest payOrderRequest = new PayOrderRequest();
                    // The zero-money order carries referrerId, so the referral is sent along with
                    // free sign-ups too.
                    payOrderRequest.setMoney("0");
                    payOrderRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                    payOrderRequest.setObjectType("3");
                    payOrderRequest.setPayType("1");
                    payOrderRequest.setReferrerId(referrerId);

                    payOrderPresenter.pay_order(payOrderRequest);
                }
            }
        } else {
            //活动价与原价不同
            if (getSharonDetailsResponse.getData().getActivityPrice() > 0) {
                // With a discount, an activity price above 0 goes to the coupon path without
                // checking the VIP flag or the VIP price; an activity price of 0 signs.
                CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                couponTypeRequest.setId(getSharonDetailsResponse.getData().getId());
                couponTypeRequest.setType("2");
                couponTypePresenter.coupon_type(couponTypeRequest);
            } else {
                PaySignRequest paySignRequest = new PaySignRequest();
                paySignRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                paySignRequest.setObjectType("3");
                paySignPresenter.pay_sign(paySignRequest);
            }
        }
    }

    @Override
    public void CheckSecretKeyFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);

    }

    /**
     * Fetches poster data for this session; GetSharonPosterNewSuccess then opens PosterNewDialog
     * with it. Before the first details reply it does nothing.
     */
    @OnClick(R.id.share_btn)
    public void share_btn() {
        if (getSharonDetailsResponse == null) {
            return;
        }
        GetSharonPosterTwoCodeRequest getPosterTwoCodeRequest = new GetSharonPosterTwoCodeRequest();
        getPosterTwoCodeRequest.setId(getSharonDetailsResponse.getData().getId());
        getSharonPosterNewPresenter.get_sharon_poster_new(getPosterTwoCodeRequest);


    }

    /**
     * Acts on the cached reply. Owners can enter the room or open the replay, and so can paid
     * viewers. Unpaid viewers are sent to the secret-key check or straight into the payment chain.
     */
    @OnClick(R.id.start_room_btn)
    public void start_room_btn() {

        if (getSharonDetailsResponse == null) {
            return;
        }
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(getSharonDetailsResponse.getData().getCoach().getId())) {

            switch (getSharonDetailsResponse.getData().getStatus()) {
                case 1:
                    // The owner can enter while fewer than 60 whole minutes remain: 59.9 minutes
                    // truncates to 59 and opens the room. A start time already passed gives a
                    // negative value, which also opens it.
                    if ((TimerUtils.Date2ms(getSharonDetailsResponse.getData().getLiveTime()) - System.currentTimeMillis()) / 60000 < 60) {
                        // Live-room extras: the room id, the user token as sessionId, a fixed
                        // domain string, mediaType as text, both share beans as Gson JSON, and
                        // urls.
                        Intent intent = new Intent();
                        intent.putExtra("roomId", getSharonDetailsResponse.getData().getId());
                        intent.putExtra("sessionId", SpManager.getInstence().getUserInfo().getToken());
                        intent.putExtra("domain", "https://app.live-salon.example/app/");
                        intent.putExtra("mediaType", getSharonDetailsResponse.getData().getMediaType() + "");
                        intent.putExtra("urls", urls);
                        Gson gson = new Gson();

                        intent.putExtra("shareBean", "" + gson.toJson(shareBean));
                        intent.putExtra("posterBean", "" + gson.toJson(posterShareBean));
                        intent.putExtra("urls", urls);
                        startActivity(LiveRoomActivity.class, intent);

                        Log.e("live_room", "start_room_btn: roomId:" + getSharonDetailsResponse.getData().getId() + " shareBean : " + gson.toJson(shareBean) + "posterBean:" + gson.toJson(posterShareBean));

                    }
                    break;
                case 2:


                    // isShowFloat is a Boolean, so it is null-checked before unboxing. When it is
                    // true the user is told they are already in a live room and nothing opens.
                    if (LiveSessionManager.getInstance().isShowFloat != null && LiveSessionManager.getInstance().isShowFloat) {
                        ToastUtils.showToast("您正在直播间中，无法进入该直播间");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("roomId", getSharonDetailsResponse.getData().getId());
                        intent.putExtra("sessionId", SpManager.getInstence().getUserInfo().getToken());
                        intent.putExtra("domain", "https://app.live-salon.example/app/");
                        intent.putExtra("mediaType", getSharonDetailsResponse.getData().getMediaType() + "");
                        Gson gson = new Gson();
                        intent.putExtra("shareBean", "" + gson.toJson(shareBean));
                        intent.putExtra("posterBean", "" + gson.toJson(posterShareBean));
                        intent.putExtra("urls", urls);
                        Log.e("live_room", "start_room_btn: roomId:" + getSharonDetailsResponse.getData().getId() + " shareBean : " + gson.toJson(shareBean) + "posterBean:" + gson.toJson(posterShareBean));

                        startActivity(LiveRoomActivity.class, intent);
                        // With flag false, the next poll returns without reposting, so status
                        // polling stops while the live room is open. onResume sets the flag back
                        // to true.
                        flag = false;


                    }
                    break;
                // For the owner, only status 3 opens the replay, and only when one exists. Unlike
                // review_audio it passes no mode, does not set reviewAudio and does not set the
                // session flag.
                case 3:
                    if (getSharonDetailsResponse.getData().isHasReplay()) {
                        Intent intent = new Intent();
                        intent.putExtra("shalonid", getSharonDetailsResponse.getData().getId());
                        intent.putExtra("userid", getSharonDetailsResponse.getData().getCoach().getId());

                        Intent intent_1 = new Intent();
                        intent_1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent_1.setAction("switch_course");
                        intent_1.putExtra("course", getSharonDetailsResponse.getData().getId());
                        intent_1.putExtra("userid", getSharonDetailsResponse.getData().getCoach().getId());
                        sendBroadcast(intent_1);

                        startActivity(SharonReviewActivity.class, intent);
                    }
                    break;


            }


        } else {
            // Paid viewers can act only on status 2, which enters the room, and status 3, which
            // opens the replay; every other status does nothing.
            if (getSharonDetailsResponse.getData().isPaid()) {
                switch (getSharonDetailsResponse.getData().getStatus()) {
                    case 2:

                        if (LiveSessionManager.getInstance().isShowFloat != null && LiveSessionManager.getInstance().isShowFloat) {
                            ToastUtils.showToast("您正在直播间中，无法进入该直播间");
                        } else {

                            Intent intent = new Intent();
                            intent.putExtra("roomId", getSharonDetailsResponse.getData().getId());
                            intent.putExtra("sessionId", SpManager.getInstence().getUserInfo().getToken());
                            intent.putExtra("domain", "https://app.live-salon.example/app/");
                            intent.putExtra("mediaType", getSharonDetailsResponse.getData().getMediaType() + "");
                            Gson gson = new Gson();
                            intent.putExtra("shareBean", "" + gson.toJson(shareBean));
                            intent.putExtra("posterBean", "" + gson.toJson(posterShareBean));
                            Log.e("live_room", "start_room_btn: roomId:" + getSharonDetailsResponse.getData().getId() + " shareBean : " + gson.toJson(shareBean) + "posterBean:" + gson.toJson(posterShareBean));

                            startActivity(LiveRoomActivity.class, intent);
                            flag = false;

                        }

                        break;

                    case 3:
                        if (getSharonDetailsResponse.getData().isHasReplay()) {
                            Intent intent = new Intent();
                            intent.putExtra("shalonid", getSharonDetailsResponse.getData().getId());
                            intent.putExtra("userid", getSharonDetailsResponse.getData().getCoach().getId());

                            Intent intent_1 = new Intent();
                            intent_1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent_1.setAction("switch_course");
                            intent_1.putExtra("course", getSharonDetailsResponse.getData().getId());
                            intent_1.putExtra("userid", getSharonDetailsResponse.getData().getCoach().getId());
                            sendBroadcast(intent_1);

                            startActivity(SharonReviewActivity.class, intent);
                        }
                        break;

                }
            } else {

                // Unpaid viewers: access 2 first asks for the secret key, and the flow continues
                // in CheckSecretKeySuccess. Any other access value goes straight to the same price
                // decision used there.
                if (getSharonDetailsResponse.getData().getAccess() == 2) {

                    // The key check is sent from the dialog's negative listener with the typed
                    // text. The dialog is passed along and is closed only when the key is
                    // accepted; a rejected key just shows a toast.
                    DialogUI.getInstance().CheckSecretDialog(SharonDetailsActivity.this, new DialogUI.CheckSecretListener() {
                        @Override
                        public void onPositiveListener(Dialog dialog) {

                        }

                        @Override
                        public void onNagtiveListener(Dialog dialog, String content) {
                            CheckSecretKeyRequest checkSecretKeyRequest = new CheckSecretKeyRequest();
                            checkSecretKeyRequest.setSecretKey(content);
                            checkSecretKeyRequest.setSharonId(getSharonDetailsResponse.getData().getId());
                            checkSecretPresenter.check_secret_key(checkSecretKeyRequest, dialog);
                        }
                    }).show();


                } else {


                    if (getSharonDetailsResponse.getData().getActivityPrice() == getSharonDetailsResponse.getData().getPrice()) {
                        //活动价等于价格，没有折扣
                        if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip()) {
                            //VIP
                            if (getSharonDetailsResponse.getData().getVipPrice() > 0) {
                                //VIP价大于0，需要付费
                                CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                                couponTypeRequest.setId(getSharonDetailsResponse.getData().getId());
                                couponTypeRequest.setType("2");
                                couponTypePresenter.coupon_type(couponTypeRequest);
                            } else {
                                //VIP价为0，直接签到
                                PaySignRequest paySignRequest = new PaySignRequest();
                                paySignRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                                paySignRequest.setObjectType("3");
                                paySignPresenter.pay_sign(paySignRequest);
                            }

                        } else {
                            //不是vip
                            if (getSharonDetailsResponse.getData().getPrice() > 0) {
                                CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                                couponTypeRequest.setId(getSharonDetailsResponse.getData().getId());
                                couponTypeRequest.setType("2");
                                couponTypePresenter.coupon_type(couponTypeRequest);
                            } else {
                                //价格是0，直接0元下单
                                PayOrderRequest payOrderRequest = new PayOrderRequest();
                                payOrderRequest.setMoney("0");
                                payOrderRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                                payOrderRequest.setObjectType("3");
                                payOrderRequest.setPayType("1");
                                payOrderRequest.setReferrerId(referrerId);

                                payOrderPresenter.pay_order(payOrderRequest);
                            }
                        }
                    } else {
                        //活动价与原价不同
                        if (getSharonDetailsResponse.getData().getActivityPrice() > 0) {
                            CouponTypeRequest couponTypeRequest = new CouponTypeRequest();
                            couponTypeRequest.setId(getSharonDetailsResponse.getData().getId());
                            couponTypeRequest.setType("2");
                            couponTypePresenter.coupon_type(couponTypeRequest);
                        } else {
                            PaySignRequest paySignRequest = new PaySignRequest();
                            paySignRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                            paySignRequest.setObjectType("3");
                            paySignPresenter.pay_sign(paySignRequest);
                        }
                    }
                }
            }

        }
    }

    /**
     * Poll gate read by statusRunnable: set to true in onResume and to false when a live room is
     * opened from status 2.
     */
    Boolean flag = false;

    /**
     * Runs on every return to this screen. It re-enables the poll flag and reloads page 1 as a
     * refresh. It shows a one-time thank-you dialog if the live room asked for it, and reopens a
     * replay if one was opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        flag=true;
        // page is reset before the request so the success leaves it at 2 and load-more continues
        // from page 2.
        page = 1;
        GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
        getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
        getSharonDetailsRequest.setPage(page + "");
        getSharonDetailsRequest.setPageSize("10");
        getSharonDetailsRequest.setReferrerId(referrerId);

        getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
        // The flag is cleared before the dialog is shown, so it appears once per request; its
        // negative listener opens CommentActivity for this session.
        if (LiveSessionManager.getInstance().sharon_dialog_show) {
            LiveSessionManager.getInstance().sharon_dialog_show = false;
            DialogUI.getInstance().ToCommentDialog(SharonDetailsActivity.this, "感谢您，观看本次直播!", new DialogUI.DialogListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {
                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                    Intent intent = new Intent();
                    intent.putExtra("id", getSharonDetailsResponse.getData().getId());
                    intent.putExtra("type", 1);
                    startActivity(CommentActivity.class, intent);
                }
            }).show();
        }

        // Reopens the replay that review_audio or review_video opened here, in its mode.
        if (SessionManager.getInstance().isSharon_review_show() && reviewAudio != null) {
            // Reopening the replay needs a cached reply; if none is cached yet, onResume stops
            // here.
            if (getSharonDetailsResponse == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("shalonid", getSharonDetailsResponse.getData().getId());
            intent.putExtra("userid", getSharonDetailsResponse.getData().getCoach().getId());
            intent.putExtra("audio", reviewAudio);

            startActivity(SharonReviewActivity.class, intent);

        }

    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    /**
     * Drops any pending status poll so the runnable cannot run after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (statusRunnable != null) {
            mHandler.removeCallbacks(statusRunnable);
        }

    }



    /**
     * If coupons are available, the user chooses. The positive listener asks for pay info without
     * a coupon and the negative one asks with the returned coupon id; both continue in
     * GetPayInfoSuccess. With no coupons, it goes straight to CoachCoinActivity with the object id
     * and type echoed back from the request.
     */
    @Override
    public void GetCouponNumSuccess(GetCouponNumResponse getCouponNumResponse, String object_id, String object_type) {

        if (getCouponNumResponse.getData().getNum() > 0) {
            DialogUI.getInstance().isUseCards(SharonDetailsActivity.this, getCouponNumResponse.getData().getNum(), new DialogUI.DialogListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {
                    //不使用
                    GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                    getPayInfoRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                    getPayInfoRequest.setObjectType("3");
                    getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
                    dialog.dismiss();
                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                    GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                    getPayInfoRequest.setObjectId(getSharonDetailsResponse.getData().getId());
                    getPayInfoRequest.setObjectType("3");
                    getPayInfoRequest.setCouponId(getCouponNumResponse.getData().getId());
                    getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);

                    dialog.dismiss();
                }
            }).show();
        } else {
            //跳转到支付页面
            Intent intent = new Intent();
            intent.putExtra("object_id", object_id);
            intent.putExtra("object_type", object_type);
            intent.putExtra("referrerId", referrerId);

            startActivity(CoachCoinActivity.class, intent);
        }
    }

    @Override
    public void GetCouponNumFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * A money value above 0 opens CoachCoinActivity with the coupon id. Zero or less places a
     * zero-money order with that coupon, which ends in PayOrderSuccess.
     */
    @Override
    public void GetPayInfoSuccess(GetPayInfoResponse getPayInfoResponse, String object_id, boolean flag, boolean isPayInfo, String couponTypeId) {
        this.getPayInfoResponse = getPayInfoResponse;

        if (getPayInfoResponse.getData().getMoney() > 0) {
            Intent intent = new Intent();
            intent.putExtra("object_id", getSharonDetailsResponse.getData().getId());
            intent.putExtra("object_type", "3");
            intent.putExtra("referrerId", referrerId);
            intent.putExtra("couponId", couponTypeId);

            startActivity(CoachCoinActivity.class, intent);
        } else {
            PayOrderRequest payOrderRequest = new PayOrderRequest();
            payOrderRequest.setMoney("0");
            payOrderRequest.setObjectId(getSharonDetailsResponse.getData().getId());
            payOrderRequest.setObjectType("3");
            payOrderRequest.setPayType("1");
            payOrderRequest.setReferrerId(referrerId);
            payOrderRequest.setCouponId(couponTypeId);

            payOrderPresenter.pay_order(payOrderRequest);
        }
    }

    @Override
    public void GetPayInfoFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Only the first coupon type's id is used to count coupons. An empty list skips coupons and
     * asks for pay info directly.
     */
    @Override
    public void CouponTypeSuccess(CouponTypeResponse couponTypeResponse) {
        if (couponTypeResponse.getData().size() > 0) {
            GetCouponNumRequest getCouponNumRequest = new GetCouponNumRequest();
            getCouponNumRequest.setTypeId(couponTypeResponse.getData().get(0).getId());
            getCouponNumPresenter.get_coupon_num(getCouponNumRequest, getSharonDetailsResponse.getData().getId(), "3");

        } else {
            GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
            getPayInfoRequest.setObjectId(getSharonDetailsResponse.getData().getId());
            getPayInfoRequest.setObjectType("3");
            getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
        }
    }

    @Override
    public void CouponTypeFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Applies one polled status. It writes the status into the cached reply so start_room_btn acts
     * on it, updates the status strip, stops polling on 3, 9 and 4, and then recomputes the start
     * button text.
     */
    @Override
    public void GetSharonStatusSuccess(GetSharonStatusResponse getSharonStatusResponse) {

        if (getSharonDetailsResponse == null) {
            return;
        }
        getSharonDetailsResponse.getData().setStatus(getSharonStatusResponse.getData());
        switch (getSharonStatusResponse.getData()) {
            case 1:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                time.setText(getSharonDetailsResponse.getData().getLiveTime().substring(0, 16));
                break;
            case 2:
                live_layout.setVisibility(View.VISIBLE);
                timer_layout.setVisibility(View.GONE);
                gif.setVisibility(View.VISIBLE);
                status.setText("正在直播");
                break;
            case 3:
            case 9:
                // Removing the pending repost ends polling once the session is over; the removal
                // is repeated after the views are updated.
                if (statusRunnable != null) {
                    mHandler.removeCallbacks(statusRunnable);
                }
                // Unlike the details reply, ended and expired here show the live strip with a text
                // label and hide the gif.
                live_layout.setVisibility(View.VISIBLE);
                timer_layout.setVisibility(View.GONE);
                status.setText("已结束");
                gif.setVisibility(View.GONE);

                if (statusRunnable != null) {
                    mHandler.removeCallbacks(statusRunnable);
                }
                break;
            case 4:
                if (statusRunnable != null) {
                    mHandler.removeCallbacks(statusRunnable);
                }
                live_layout.setVisibility(View.VISIBLE);
                timer_layout.setVisibility(View.GONE);
                status.setText("已过期");
                gif.setVisibility(View.GONE);

                if (statusRunnable != null) {
                    mHandler.removeCallbacks(statusRunnable);
                }
                break;


        }

        // Without stored user details the viewer cannot be compared with the coach, so only the
        // status strip is updated.
        if (SpManager.getInstence().getUserInfoDetails() == null) {
            return;
        }
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(getSharonDetailsResponse.getData().getCoach().getId())) {

            //距开播超过60分钟时只显示开播时间


            switch (getSharonDetailsResponse.getData().getStatus()) {
                case 1:
                    if ((TimerUtils.Date2ms(getSharonDetailsResponse.getData().getLiveTime()) - System.currentTimeMillis()) / 60000 > 60) {
                        start_room_btn.setText("直播时间: " + getSharonDetailsResponse.getData().getLiveTime().substring(0, 16));
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                    } else {
                        start_room_btn.setText("进入直播间");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
                    }
                    break;
                case 2:
                    start_room_btn.setText("进入直播间");
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));

                    break;
                case 3:
                case 9:
                    if (getSharonDetailsResponse.getData().isHasReplay()) {
                        review_layout.setVisibility(View.VISIBLE);
                        if (getSharonDetailsResponse.getData().isHasReplayAudio()) {
                            review_audio.setVisibility(View.VISIBLE);
                        } else {
                            review_audio.setVisibility(View.GONE);

                        }

                    } else {
                        // Here an ended session without a replay reads as replay-in-progress, and
                        // expired reads as room-expired; both wordings differ from
                        // GetSharonDetailsSuccess.
                        start_room_btn.setText("直播回放生成中");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                    }
                    break;
                case 4:
                    start_room_btn.setText("直播间已过期");
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));

                    break;

            }

        } else {
            if (getSharonDetailsResponse.getData().isPaid()) {
                switch (getSharonDetailsResponse.getData().getStatus()) {
                    case 1:
                        if (TimerUtils.Date2ms(getSharonDetailsResponse.getData().getLiveTime()) - System.currentTimeMillis() < 0) {
                            start_room_btn.setText("直播即将开始");
                        } else {
                            start_room_btn.setText("直播时间: " + getSharonDetailsResponse.getData().getLiveTime().substring(0, 16));
                        }
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                        break;
                    case 2:
                        start_room_btn.setText("进入直播间");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));

                        break;
                    case 3:
                    case 9:
                        if (getSharonDetailsResponse.getData().isHasReplay()) {
                            review_layout.setVisibility(View.VISIBLE);
                            if (getSharonDetailsResponse.getData().isHasReplayAudio()) {
                                review_audio.setVisibility(View.VISIBLE);
                            } else {
                                review_audio.setVisibility(View.GONE);

                            }

                        } else {
                            start_room_btn.setText("直播回放生成中");
                            start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                        }
                        break;
                    case 4:
                        start_room_btn.setText("直播间已过期");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));

                        break;
                }
            } else {
                if (getSharonDetailsResponse.getData().getPrice() > 0) {
                    if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip() && getSharonDetailsResponse.getData().getVipPrice() == 0) {
                        start_room_btn.setText("VIP会员免费学习");
                    } else {
                        if (getSharonDetailsResponse.getData().getActivityPrice() == 0) {
                            start_room_btn.setText("立即报名");
                        } else {
                            start_room_btn.setText("立即购买");
                        }
                    }
                } else {
                    // Unlike the details reply, a free session reads VIP-free here for a VIP when
                    // the VIP price is 0.
                    if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().isIsVip() && getSharonDetailsResponse.getData().getVipPrice() == 0) {
                        start_room_btn.setText("VIP会员免费学习");
                    } else {
                        start_room_btn.setText("立即报名");
                    }
                }
                start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));

            }

        }
    }

    @Override
    public void GetSharonStatusFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }


    /**
     * Passes the reply data to PosterNewDialog as a JSON string under the "list" argument and
     * shows it with the tag "post".
     */
    @Override
    public void GetSharonPosterNewSuccess(GetPosterCustomizationResponse getPosterTwoCodeResponse) {
        PosterNewDialog posterNewDialog = new PosterNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("list", JsonUtil.entityToJson(getPosterTwoCodeResponse.getData()));
        posterNewDialog.setArguments(bundle);
        posterNewDialog.show(getSupportFragmentManager(), "post");
    }

    @Override
    public void GetSharonPosterNewFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Same follow-up as PayOrderSuccess: fetch the daily setting, then reload page 1.
     */
    @Override
    public void PaySignSuccess(BaseResponse response) {
        dailySettingPresenter.get_daily_setting();
        page = 1;
        GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
        getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
        getSharonDetailsRequest.setPage("1");
        getSharonDetailsRequest.setPageSize("10");
        getSharonDetailsRequest.setReferrerId(referrerId);


        getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void PaySignFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Builds a tile from the last looked-up user and inserts it at size − 1, just before the
     * placeholder, so [A, B, placeholder] becomes [A, B, new, placeholder].
     * modify_access_date(false) then rebinds the list and sets the footer.
     */
    @Override
    public void SharonAccessAddSuccess(BaseResponse baseResponse) {
        GetSharonDetailsResponse.DataBean.WhiteList whiteList1 = new GetSharonDetailsResponse.DataBean.WhiteList();
        whiteList1.setId(commonUserResponse.getData().getId());
        whiteList1.setImageUrl(commonUserResponse.getData().getImageUrl());
        whiteList1.setName(commonUserResponse.getData().getName());

        whiteLists.add(whiteLists.size()-1,whiteList1);
        modify_access_date(false);
        modify_btn.setVisibility(View.VISIBLE);

    }

    @Override
    public void SharonAccessAddFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * A reply with an empty name is ignored. Otherwise the user is kept for the add step and shown
     * in the dialog's preview: the avatar goes into two image views and the name into two text
     * views.
     */
    @Override
    public void CommonUserSuccess(CommonUserResponse commonUserResponse, Dialog dialog) {
        if (!commonUserResponse.getData().getName().isEmpty()){
            this.commonUserResponse=commonUserResponse;
            dialog.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(commonUserResponse.getData().getImageUrl()).into((CircleImageView) dialog.findViewById(R.id.head_img1));
            Glide.with(getApplicationContext()).load(commonUserResponse.getData().getImageUrl()).into((CircleImageView) dialog.findViewById(R.id.head_img));
            ((TextView)dialog.findViewById(R.id.name1)).setText(commonUserResponse.getData().getName());
            ((TextView)dialog.findViewById(R.id.name)).setText(commonUserResponse.getData().getName());

        }
    }

    @Override
    public void CommonUserFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);

    }

    /**
     * Clears the pending ids and leaves edit mode. The edit button's visibility is based on the
     * white list from the last details reply, not on whiteLists.
     */
    @Override
    public void SharonAccessDeleteSuccess(BaseResponse baseResponse) {
        access_ids=new ArrayList<>();
        modify_access_date(false);
        if (getSharonDetailsResponse.getData().getWhiteList().size() == 1) {
            modify_btn.setVisibility(View.GONE);
        } else {
            modify_btn.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Pending ids are dropped on failure as well; the local tile list is left as it was edited.
     */
    @Override
    public void SharonAccessDeleteFailed(String errorMsg) {
        access_ids=new ArrayList<>();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void SetDailySettingSuccess(BaseResponse baseResponse, Boolean flag) {

    }

    @Override
    public void SetDailySettingFailed(String errorMsg) {

    }

    /**
     * When the setting allows calendar saves, inserts an event named after the session. liveTime
     * is parsed with the pattern yyyy-MM-dd HH:mm and used as both the start and the end. Any
     * parse or insert error is only logged.
     */
    @Override
    public void GetDailySettingSuccess(GetDailySettingResponse getDailySettingResponse) {

        if (getDailySettingResponse.getData().isIsCanSaveCalendar()) {

            try {
                DailyUtils.insertCalendarEvent(SharonDetailsActivity.this, getSharonDetailsResponse.getData().getName(), "在线空间", DateUtil.getDateByMyDateStr(getSharonDetailsResponse.getData().getLiveTime(), "yyyy-MM-dd HH:mm").getTime(), DateUtil.getDateByMyDateStr(getSharonDetailsResponse.getData().getLiveTime(), "yyyy-MM-dd HH:mm").getTime());
            } catch (Exception e) {
                Log.e("tag", e.toString());
            }
        }
    }

    @Override
    public void GetDailySettingFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }


}
