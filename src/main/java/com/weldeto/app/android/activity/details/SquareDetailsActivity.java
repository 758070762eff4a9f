/*
 * Shows one live room, chosen by the sharon_id intent extra: its cover, price, status and
 * countdown, three role slots with join, cancel or change buttons, a start/enter button, sharing,
 * and a paged comment list. Each user action sends a request through a presenter built in
 * initPresenter, and the presenter answers through the matching Success or Failed callback on this
 * activity, which redraws views and updates shared fields. onResume loads the first comment page
 * and the room info. SquareInfoSuccess stores the room in squareInfoResponse, which most click
 * handlers and later callbacks read, so those need one successful room load first. Join, cancel
 * and change results reload the room info, so slots and buttons are redrawn from server state.
 */
package com.weldeto.app.android.activity.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.android.newliveroom.util.DateUtil;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.widget.ConfirmDialog;
import com.weldeto.android.newliveroom.widget.DigitalTimer;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.LiveRoomActivity;
import com.weldeto.app.android.activity.mine.CommentActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.activity.pay.CoachCoinActivity;
import com.weldeto.app.android.adapter.SharonDetailsCommentListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.manager.DateManager;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CommonUserPresenter;
import com.weldeto.app.android.rxjava.presenter.DailySettingPresenter;
import com.weldeto.app.android.rxjava.presenter.DeleteSharonCommentPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPayInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPosterTwoCodePresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonPosterTwoCodePresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonStatusPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSquarePosterNewPresenter;
import com.weldeto.app.android.rxjava.presenter.SharonCommentLikePresenter;
import com.weldeto.app.android.rxjava.presenter.SquareCancelIdentityPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareJoinPresenter;
import com.weldeto.app.android.rxjava.request.DeleteSharonCommentIdRequest;
import com.weldeto.app.android.rxjava.request.GetPayInfoRequest;
import com.weldeto.app.android.rxjava.request.GetPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetSharonDetailsRequest;
import com.weldeto.app.android.rxjava.request.GetSharonPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.SharonCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.SquareCancelIdentityRequest;
import com.weldeto.app.android.rxjava.request.SquareInfoRequest;
import com.weldeto.app.android.rxjava.request.SquareJoinModifyRequest;
import com.weldeto.app.android.rxjava.request.SquareJoinRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CommonUserResponse;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.GetSharonDetailsResponse;
import com.weldeto.app.android.rxjava.response.SharonCommentLikeResponse;
import com.weldeto.app.android.rxjava.response.SquareInfoResponse;
import com.weldeto.app.android.rxjava.response.SquarePosterResponse;
import com.weldeto.app.android.rxjava.view.CommonUserView;
import com.weldeto.app.android.rxjava.view.DeleteSharonCommentView;
import com.weldeto.app.android.rxjava.view.GetDailySettingView;
import com.weldeto.app.android.rxjava.view.GetPayInfoView;
import com.weldeto.app.android.rxjava.view.GetPosterTwoCodeView;
import com.weldeto.app.android.rxjava.view.GetSharonDetailsView;
import com.weldeto.app.android.rxjava.view.GetSharonPosterTwoCodeView;
import com.weldeto.app.android.rxjava.view.GetSquarePosterNewView;
import com.weldeto.app.android.rxjava.view.SharonCommentLikeView;
import com.weldeto.app.android.rxjava.view.SquareCancelIdentityView;
import com.weldeto.app.android.rxjava.view.SquareInfoView;
import com.weldeto.app.android.rxjava.view.SquareJoinView;
import com.weldeto.app.android.rxjava.view.SquarePosterView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.app.android.utils.DailyUtils;
import com.weldeto.app.android.utils.TimerUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;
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
 * Implements one view interface per presenter, so each presenter can deliver its results straight
 * back here; several of these callbacks have empty bodies, so those results are dropped on this
 * screen.
 */
public class SquareDetailsActivity extends BaseActivity implements GetSharonDetailsView, GetPosterTwoCodeView , OnLoadMoreListener, OnRefreshListener, DeleteSharonCommentView, SharonCommentLikeView, GetSharonPosterTwoCodeView, SquareInfoView, SquarePosterView, SquareJoinView, CommonUserView, SquareCancelIdentityView, GetPayInfoView, GetSquarePosterNewView, GetDailySettingView {
    /**
     * Created and bound to this activity in initPresenter.
     */
    GetSharonDetailsPresenter getSharonDetailsPresenter;
    GetPosterTwoCodePresenter getPosterTwoCodePresenter;
    DeleteSharonCommentPresenter deleteSharonCommentPresenter;
    SharonCommentLikePresenter sharonCommentLikePresenter;
    SquareInfoPresenter squareInfoPresenter;
    SquareCancelIdentityPresenter squareCancelIdentityPresenter;
    SquareJoinPresenter squareJoinPresenter;
    DailySettingPresenter dailySettingPresenter;
    GetPayInfoPresenter getPayInfoPresenter;
    GetSharonPosterTwoCodePresenter getSharonPosterTwoCodePresenter;
    GetSharonStatusPresenter getSharonStatusPresenter;
    CommonUserPresenter commonUserPresenter;
    GetSquarePosterNewPresenter squarePosterNewPresenter;
    /**
     * Built on the thread that creates the activity, so delayed posts run on that thread's looper;
     * onDestroy removes r from it.
     */
    Handler mHandler = new Handler();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_square_details;
    }

    /**
     * Left empty: view wiring and the first setup steps are done in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }
    /**
     * Row adapter for comment_list; it is handed listBeans at creation and the refreshed list
     * later through setNewData.
     */
    SharonDetailsCommentListAdapter sharonDetailsCommentListAdapter;
    /**
     * Comment rows in display order. A refresh replaces the whole list and a load-more appends to
     * it; the like and delete callbacks index into it with the adapter position they were given,
     * so those positions must still match this list when the reply arrives.
     */
    List<GetSharonDetailsResponse.DataBean.CommentsBean.ListBean> listBeans;
    List<String> imgUrl;
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next comment page to ask for on load-more. onRefresh and onResume reset it to 1 and every
     * successful details load adds one: a refresh asks for page 1, success makes it 2, and the
     * next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Passed with each details request and returned in GetSharonDetailsSuccess, where it chooses
     * between appending rows (more) and replacing them (refresh).
     */
    private final int LOAD_TYPE_MORE = 0x00;
    private final int LOAD_TYPE_REFRESH = 0x01;
    @BindView(R.id.comment_count)
    TextView comment_count;
    @BindView(R.id.write_comment_btn)
    TextView write_comment_btn;
    @Override
    public void initView() {
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        listBeans = new ArrayList<>();
        // The adapter reports like, avatar and reply-delete taps through this callback; each
        // handler turns the tap into one presenter call or screen launch.
        sharonDetailsCommentListAdapter = new SharonDetailsCommentListAdapter(listBeans, SquareDetailsActivity.this, new SharonDetailsCommentListAdapter.OnlineCoachingNeedsCallback() {
            @Override
            public void chat_layout_listener(String id, int position) {
                // The comment id and row position travel through the presenter and come back in
                // SharonCommentLikeSuccess, which uses the position to update that row.
                SharonCommentLikeRequest coachLikeRequest = new SharonCommentLikeRequest();
                coachLikeRequest.setSharonCommentId(id);
                sharonCommentLikePresenter.sharon_comment_like(coachLikeRequest, id, position);
            }

            @Override
            public void img_onclick(String id) {
                // Opens the tapped user's profile screen, passing their id as the "id" extra.
                Intent intent = new Intent();
                intent.putExtra("id", id);
                startActivity(MineCenterActivtity.class, intent);
            }

            @Override
            public void delete_child_click(final String id, final int pos, final int child_pos) {
                DialogUI.getInstance().DeleteSharonDialog(SquareDetailsActivity.this, new DialogUI.DialogListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {

                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        DeleteSharonCommentIdRequest deleteSharonCommentIdRequest = new DeleteSharonCommentIdRequest();
                        deleteSharonCommentIdRequest.setSharonCommentId(id);
                        deleteSharonCommentPresenter.delete_sharon_comment_id(deleteSharonCommentIdRequest, pos, child_pos);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        sharonDetailsCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                if (view.getId() == R.id.delete_btn) {
                    DialogUI.getInstance().DeleteSharonDialog(SquareDetailsActivity.this, new DialogUI.DialogListener() {
                        @Override
                        public void onPositiveListener(Dialog dialog) {

                        }

                        @Override
                        public void onNagtiveListener(Dialog dialog) {
                            DeleteSharonCommentIdRequest deleteSharonCommentIdRequest = new DeleteSharonCommentIdRequest();
                            deleteSharonCommentIdRequest.setSharonCommentId(listBeans.get(position).getId());
                            // A child_pos of -1 tells DeleteSharonCommentSuccess to remove the
                            // whole row and lower the count instead of removing a reply.
                            deleteSharonCommentPresenter.delete_sharon_comment_id(deleteSharonCommentIdRequest, position, -1);
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        // Inflated against the list's parent so it gets suitable layout params, but not attached
        // there (false); the adapter shows it when it has no rows.
        View empty = LayoutInflater.from(SquareDetailsActivity.this).inflate(R.layout.recyclerview_empty, (ViewGroup) comment_list.getParent(), false);
        sharonDetailsCommentListAdapter.setEmptyView(empty);
        comment_list.setLayoutManager(new LinearLayoutManager(SquareDetailsActivity.this, RecyclerView.VERTICAL, false));
        comment_list.setAdapter(sharonDetailsCommentListAdapter);
        comment_list.setNestedScrollingEnabled(false);
        // Placeholder share beans so the share and poster callbacks have objects to fill before
        // the room info arrives; SquareInfoSuccess builds new ones with the room's data.
        shareBean = new ShareBean();
        shareBean.setType("1");
        posterShareBean = new PosterShareBean();
        // The referrer id stored in the session is taken only when the session id matches this
        // room's id. The intent must carry sharon_id, since equals is called on it directly.
        if (getIntent().getStringExtra("sharon_id").equals(SessionManager.getInstance().getId())) {
            referrerId = SessionManager.getInstance().getReferrerId();
        }
        // The session's referrer, id and type are cleared after reading, so a later room screen
        // does not pick up this referrer again.
        SessionManager.getInstance().setReferrerId("");
        SessionManager.getInstance().setId("");
        SessionManager.getInstance().setType("");
        // Every request below and in onResume goes through these presenters, so they must exist
        // before any of them runs.
        initPresenter();
        if (r != null) {
            r = new Runnable() {
                @Override
                public void run() {
                    if (squareInfoResponse != null && flag) {
                        getSharonStatusPresenter.get_sharon_status(squareInfoResponse.getData().getId());
                        mHandler.postDelayed(this, 15000);
                    }
                }
            };
        }
        mHandler.postDelayed(r, 15000);
        // Keeps start_room_btn out of the way while the soft keyboard is open, for example while
        // typing in a dialog.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                Log.d("onSoftInputChanged", "" + height);
                // A height of 0 means the keyboard has closed, so the button comes back; any other
                // height hides it.
                if (height == 0) {
                    start_room_btn.setVisibility(View.VISIBLE);
                } else {
                    start_room_btn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Creates each presenter and sets this activity as its view; a presenter used before this runs
     * would still be null.
     */
    public void initPresenter() {
        getSharonDetailsPresenter = new GetSharonDetailsPresenter();
        getSharonDetailsPresenter.setGetSharonDetailsView(this);
        getPosterTwoCodePresenter = new GetPosterTwoCodePresenter();
        getPosterTwoCodePresenter.setGetPosterTwoCodeView(this);
        getSharonPosterTwoCodePresenter = new GetSharonPosterTwoCodePresenter();
        getSharonPosterTwoCodePresenter.setGetSharonPosterTwoCodeView(this);
        deleteSharonCommentPresenter = new DeleteSharonCommentPresenter();
        deleteSharonCommentPresenter.setDeleteSharonCommentView(this);
        sharonCommentLikePresenter = new SharonCommentLikePresenter();
        sharonCommentLikePresenter.setSharonCommentLikeView(this);
        squareInfoPresenter = new SquareInfoPresenter();
        squareInfoPresenter.setSquareInfoView(this);
        squarePosterNewPresenter = new GetSquarePosterNewPresenter();
        squarePosterNewPresenter.setGetSquarePosterNewView(this);
        squareJoinPresenter = new SquareJoinPresenter();
        squareJoinPresenter.setSquareJoinView(this);
        getPayInfoPresenter = new GetPayInfoPresenter();
        getPayInfoPresenter.setGetPayInfoView(this);
        commonUserPresenter = new CommonUserPresenter();
        commonUserPresenter.setCommonUserView(this);
        squareCancelIdentityPresenter = new SquareCancelIdentityPresenter();
        squareCancelIdentityPresenter.setSquareCancelIdentityView(this);
        dailySettingPresenter = new DailySettingPresenter();
        dailySettingPresenter.setGetDailySettingView(this);
    }

    /**
     * This overload with an ismodify flag is not used on this screen, so its result is ignored.
     */
    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int type, boolean ismodify) {

    }

    @Override
    public void GetSharonDetailsSuccess(GetSharonDetailsResponse getSharonDetailsResponse, int type) {
        page++;
        // Load-more appends the new rows and tells the adapter where they start: with 10 rows
        // present and 10 arriving, size becomes 20 and the inserted range starts at 20 - 10 = 10
        // with length 10.
        if (type == LOAD_TYPE_MORE) {
            listBeans.addAll(getSharonDetailsResponse.getData().getComments().getList());
            sharonDetailsCommentListAdapter.notifyItemRangeInserted(listBeans.size() - getSharonDetailsResponse.getData().getComments().getList().size(), getSharonDetailsResponse.getData().getComments().getList().size());
        } else {
            // A refresh replaces listBeans with the response list and hands that same list to the
            // adapter, so later addAll and remove calls on listBeans are the rows the adapter
            // draws; the list is then scrolled to the top.
            listBeans = getSharonDetailsResponse.getData().getComments().getList();
            sharonDetailsCommentListAdapter.setNewData(listBeans);
            comment_list.scrollToPosition(0);
            sharonDetailsCommentListAdapter.notifyDataSetChanged();
        }
        // Both finish calls run because either the refresh or the load-more spinner may be active,
        // depending on which request this reply belongs to.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        comment_list.setVisibility(View.VISIBLE);
        // Page size is 10, so a page with fewer rows is taken as the last one: 7 rows turn
        // load-more off, a full 10 keeps it on.
        if (getSharonDetailsResponse.getData().getComments().getList().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // The server total is shown as plain digits; DeleteSharonCommentSuccess parses this text
        // back to an int, so it must stay numeric.
        comment_count.setText(getSharonDetailsResponse.getData().getComments().getTotalNum() + "");
    }

    @OnClick(R.id.write_comment_btn)
    public void write_comment_btn() {
        Intent intent = new Intent();
        intent.putExtra("id", squareInfoResponse.getData().getId());
        intent.putExtra("type", 1);
        startActivity(CommentActivity.class, intent);
    }

    /**
     * The mode ("audio" or "video") of the replay review_audio or review_video opened; null until
     * one is opened here.
     */
    String reviewAudio;

    @OnClick(R.id.review_audio)
    public void review_audio() {
        reviewAudio = "audio";
        Intent reviewIntent = new Intent();
        reviewIntent.putExtra("shalonid", squareInfoResponse.getData().getId());
        reviewIntent.putExtra("userid", squareInfoResponse.getData().getCoach().getId());
        reviewIntent.putExtra("audio", "audio");
        reviewIntent.putExtra("type", "square");
        // Also broadcasts a "switch_course" intent with the room id, coach id and mode, so any
        // receiver listening for that action can switch to this replay.
        Intent intent_ = new Intent();
        intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent_.setAction("switch_course");
        intent_.putExtra("course", squareInfoResponse.getData().getId());
        intent_.putExtra("userid", squareInfoResponse.getData().getCoach().getId());
        intent_.putExtra("audio", "audio");
        sendBroadcast(intent_);
        startActivity(SharonReviewActivity.class, reviewIntent);
        // Sets the session flag that onResume checks before reopening the replay.
        SessionManager.getInstance().setSharon_review_show(true);
    }

    @OnClick(R.id.review_video)
    public void review_video() {
        reviewAudio = "video";
        Intent reviewIntent = new Intent();
        reviewIntent.putExtra("shalonid", squareInfoResponse.getData().getId());
        reviewIntent.putExtra("userid", squareInfoResponse.getData().getCoach().getId());
        reviewIntent.putExtra("audio", "video");
        reviewIntent.putExtra("type", "square");
        Intent intent_ = new Intent();
        intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent_.setAction("switch_course");
        intent_.putExtra("course", squareInfoResponse.getData().getId());
        intent_.putExtra("userid", squareInfoResponse.getData().getCoach().getId());
        intent_.putExtra("audio", "video");
        sendBroadcast(intent_);
        startActivity(SharonReviewActivity.class, reviewIntent);
        SessionManager.getInstance().setSharon_review_show(true);
    }

    @Override
    public void GetSharonDetailsFailed(String message) {
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        comment_list.setVisibility(View.GONE);
    }

    @Override
    public void GetPosterTwoCodeSuccess(final GetPosterTwoCodeResponse baseResponse) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one boolean for the whole request, true only when both read and
        // write storage permissions are granted.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The QR data goes into posterShareBean before the dialog opens, since the
                        // dialog is built from that bean.
                        if (aBoolean) {
                            posterShareBean.setTwo_code_url(baseResponse.getData());
                            DialogUI.getInstance().posterDialog(SquareDetailsActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                                    // The poster dialog reports which action was chosen: 1 saves
                                    // the bitmap to local storage, while 2 and 3 put the bitmap in
                                    // shareBean, close the dialog and share with shared(true) or
                                    // shared(false); other values do nothing.
                                    switch (type) {
                                        case 1:
                                            try {
                                                BitmapUtils.saveToLocal(bitmap, SquareDetailsActivity.this);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 2:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(SquareDetailsActivity.this, shareBean).shared(true);
                                            break;
                                        case 3:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(SquareDetailsActivity.this, shareBean).shared(false);
                                            break;
                                    }
                                }
                            }, posterShareBean).show();
                        } else {
                            // With permission refused the poster is not shown and a toast tells
                            // the user to enable storage access in settings.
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

    @Override
    public void GetPosterMySuccess(GetPosterTwoCodeResponse baseResponse) {

    }

    @Override
    public void GetPosterMyFailed(String message) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
        getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
        getSharonDetailsRequest.setPage("" + page);
        getSharonDetailsRequest.setPageSize("10");
        getSharonDetailsRequest.setReferrerId(referrerId);
        getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
        getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
        getSharonDetailsRequest.setPage("1");
        getSharonDetailsRequest.setPageSize("10");
        getSharonDetailsRequest.setReferrerId(referrerId);
        getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
        // The room id comes from the sharon_id extra, not from squareInfoResponse, so this works
        // before the first room load.
        SquareInfoRequest squareInfoRequest = new SquareInfoRequest();
        squareInfoRequest.setId(getIntent().getStringExtra("sharon_id"));
        squareInfoPresenter.square_info(squareInfoRequest);
    }

    @Override
    public void DeleteSharonCommentSuccess(BaseResponse baseResponse, int pos, int child_pos) {
        if (child_pos < 0) {
            // The count is read back from the shown text and lowered by one but kept at 0 or
            // above: "12" becomes "11", "0" stays "0".
            int count = Integer.parseInt(comment_count.getText().toString());
            if (count > 0) {
                comment_count.setText((count - 1) + "");
            }
            listBeans.remove(pos);
            sharonDetailsCommentListAdapter.notifyItemRemoved(pos);
        } else {
            // Removes the reply from the row's replies list and redraws that single row, so the
            // count and other rows stay as they are.
            listBeans.get(pos).getReplies().remove(child_pos);
            sharonDetailsCommentListAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void DeleteSharonCommentFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SharonCommentLikeSuccess(SharonCommentLikeResponse baseResponse, String id, int position) {
        listBeans.get(position).setLike(baseResponse.getData() != 0);
        listBeans.get(position).setLikeNum(baseResponse.getData() == 0 ? listBeans.get(position).getLikeNum() - 1 : listBeans.get(position).getLikeNum() + 1);
        sharonDetailsCommentListAdapter.notifyItemChanged(position);
    }

    @Override
    public void SharonCommentLikeFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 直播间状态
     */
    Boolean flag = false;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.timer_tv)
    DigitalTimer timer_tv;
    @BindView(R.id.gif)
    GifImageView gif;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.live_layout)
    LinearLayout live_layout;
    @BindView(R.id.timer_layout)
    LinearLayout timer_layout;
    @BindView(R.id.time_type)
    TextView time_type;
    @BindView(R.id.cover_img)
    ImageView cover_img;
    @BindView(R.id.introduction_layout)
    LinearLayout introduction_layout;
    @BindView(R.id.digital_timer_layout)
    LinearLayout digital_timer_layout;
    @BindView(R.id.start_room_btn)
    TextView start_room_btn;
    @BindView(R.id.parent)
    LinearLayout parent;
    Runnable r;
    @Override
    public void GetSharonPosterTwoCodeSuccess(final GetPosterTwoCodeResponse baseResponse) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The QR data must be in posterShareBean before the dialog reads it.
                            posterShareBean.setTwo_code_url(baseResponse.getData());
                            DialogUI.getInstance().posterDialog(SquareDetailsActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                                    switch (type) {
                                        case 1:
                                            try {
                                                BitmapUtils.saveToLocal(bitmap, SquareDetailsActivity.this);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 2:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(SquareDetailsActivity.this, shareBean).shared(true);
                                            break;
                                        case 3:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(SquareDetailsActivity.this, shareBean).shared(false);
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
    public void GetSharonPosterTwoCodeFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Latest room info from SquareInfoSuccess; null until the first successful load, and read by
     * most click handlers, onResume and several callbacks afterwards.
     */
    SquareInfoResponse squareInfoResponse;

    /**
     * Click handler for the share popup's items: the popup is closed and the window alpha set back
     * to 1 before the chosen share runs.
     */
    private View.OnClickListener itemOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            popupWindow.backgroundAlpha(SquareDetailsActivity.this, 1f);
            switch (v.getId()) {
                case R.id.poster_share:
                    // The poster QR request needs the room id and the current user's id as
                    // referrer, so nothing is sent until the room info has loaded.
                    if (squareInfoResponse != null) {
                        GetPosterTwoCodeRequest getPosterTwoCodeRequest = new GetPosterTwoCodeRequest();
                        getPosterTwoCodeRequest.setUrl("https://app.share-host.example/share-web/#/pages/liveShare/liveShare?&salonid=" + squareInfoResponse.getData().getId() + "&referrerId=" + SpManager.getInstence().getUserInfoDetails().getId());
                        getPosterTwoCodePresenter.get_poster_two_code(getPosterTwoCodeRequest);
                    }
                    break;
                case R.id.pyq_share:
                    // The two direct-share items differ only in the boolean passed to shared:
                    // false for pyq_share and true for wx_share.
                    new WeChatShareLink(SquareDetailsActivity.this, shareBean).shared(false);
                    break;
                case R.id.wx_share:
                    new WeChatShareLink(SquareDetailsActivity.this, shareBean).shared(true);
                    break;
            }
        }
    };

    /**
     * Referrer id sent with comment requests and passed to the payment screen; it stays empty
     * unless the session id matched this room in initView.
     */
    String referrerId = "";

    /**
     * Redraws the whole screen from one room response. It stores the response, shows price and
     * buyer count, fills the three role slots and their buttons, picks the status layout, builds
     * the share beans and sets the start button, and finally handles status 9.
     */
    @Override
    public void SquareInfoSuccess(SquareInfoResponse squareInfoResponse) {
        // With no logged-in user id the response is dropped and squareInfoResponse keeps its older
        // value, since most checks below compare slot ids with that user id.
        if (SpManager.getInstence().getUserInfoDetails().getId() == null) {
            return;
        }
        this.squareInfoResponse = squareInfoResponse;
        // Old avatars are cleared first because an empty slot does not load a new image, so a
        // previous occupant's picture would otherwise stay visible.
        Glide.with(getApplicationContext()).clear(user_img);
        Glide.with(getApplicationContext()).clear(feed_img);
        Glide.with(getApplicationContext()).clear(coach_img);
        // A price of 0 shows the free label and hides the currency; otherwise the formatted price
        // is shown with a currency label chosen by coinType, where 1 picks one label and any other
        // value the other.
        if (squareInfoResponse.getData().getSharon().getPrice() == 0) {
            price.setText("免费");
            price_dou.setVisibility(View.GONE);
        } else {
            price.setText(Utils.dou_format(squareInfoResponse.getData().getSharon().getPrice()));
            price_dou.setVisibility(View.VISIBLE);
            price_dou.setText(squareInfoResponse.getData().getSharon().getCoinType() == 1 ? "教练币" : "云豆");
        }
        online_count.setText(squareInfoResponse.getData().getBuyNum() + "");
        sharonDetailsCommentListAdapter.setSharon_id(squareInfoResponse.getData().getSharon().getCoachId());
        sharonDetailsCommentListAdapter.setCourse_id(squareInfoResponse.getData().getId());
        // isShowBtn is the seconds left until the live time: with the live time 30 minutes ahead
        // it is 1800, and once that time has passed it is 0 or negative, which hides the cancel
        // buttons below.
        long liveTime = DateUtil.getDateByMyDateStr(squareInfoResponse.getData().getSharon().getLiveTime(), "yyyy-MM-dd HH:mm:ss").getTime();
        long isShowBtn = (liveTime - System.currentTimeMillis()) / 1000;
        // Feedback slot is filled: it gets the orange style, name, avatar and level tag, and the
        // empty-slot text is hidden.
        if (squareInfoResponse.getData().getFeedback() != null) {
            feed_tv.setBackground(getResources().getDrawable(R.drawable.square_details_coach_tv_bg));
            feed_tv.setTextColor(Color.parseColor("#FF6622"));
            feed_layout.setBackground(getResources().getDrawable(R.drawable.square_details_coach_bg));
            feed_name.setText(squareInfoResponse.getData().getFeedback().getName());
            feed_line.setBackgroundColor(Color.parseColor("#FF6622"));
            Glide.with(getApplicationContext()).load(squareInfoResponse.getData().getFeedback().getImageUrl()).into(feed_img);
            feed_level_tag.setText(DateManager.getInstance().getAccback(squareInfoResponse.getData().getFeedback().getAttach()));
            feed_null_tv.setVisibility(View.GONE);
            feed_name.setVisibility(View.VISIBLE);
            feed_level_tag.setVisibility(View.VISIBLE);
            // The room owner (the sharon's coachId) sees a change button on each filled slot whose
            // occupant is someone else, and no button on their own slot.
            if (squareInfoResponse.getData().getSharon().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                if (!squareInfoResponse.getData().getFeedback().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                    feed_btn.setText("人员变更");
                    feed_btn.setTextColor(Color.parseColor("#FF7030"));
                    feed_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_bg));
                    feed_btn.setVisibility(View.VISIBLE);
                } else {
                    feed_btn.setVisibility(View.GONE);
                }
            } else {
                // Anyone else sees a button here only when they are the occupant, the live time is
                // still ahead and appointStatus is 1 or 2; it then offers a cancel. The other
                // branches set the join style but keep the button hidden.
                if (squareInfoResponse.getData().getFeedback().getId().equals(SpManager.getInstence().getUserInfoDetails().getId()) && isShowBtn > 0) {
                    if (squareInfoResponse.getData().getAppointStatus() == 1 || squareInfoResponse.getData().getAppointStatus() == 2) {
                        feed_btn.setText("取消报名");
                        feed_btn.setTextColor(Color.parseColor("#FF7030"));
                        feed_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_bg));
                        feed_btn.setVisibility(View.VISIBLE);
                    } else {
                        feed_btn.setText("立即报名");
                        feed_btn.setTextColor(Color.parseColor("#ffffff"));
                        feed_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_pre_bg));
                        feed_btn.setVisibility(View.GONE);
                    }
                } else {
                    feed_btn.setText("立即报名");
                    feed_btn.setTextColor(Color.parseColor("#ffffff"));
                    feed_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_pre_bg));
                    feed_btn.setVisibility(View.GONE);
                }
            }
            // coachLevel 1 shows the learn tag and 2 the special tag, 0 hides both; any other
            // value leaves both tags as they were before this call.
            switch (squareInfoResponse.getData().getFeedback().getCoachLevel()) {
                case 0:
                    feed_tag_special.setVisibility(View.GONE);
                    feed_tag_learn.setVisibility(View.GONE);
                    break;
                case 1:
                    feed_tag_special.setVisibility(View.GONE);
                    feed_tag_learn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    feed_tag_special.setVisibility(View.VISIBLE);
                    feed_tag_learn.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Feedback slot is empty: grey style, the empty-slot text shown, and no name or level
            // tag.
            feed_tag_special.setVisibility(View.GONE);
            feed_tag_learn.setVisibility(View.GONE);
            feed_null_tv.setVisibility(View.VISIBLE);
            feed_tv.setBackground(getResources().getDrawable(R.drawable.square_details_null_tv_bg));
            feed_line.setBackgroundColor(Color.parseColor("#D0D0D0"));
            feed_tv.setTextColor(Color.parseColor("#333333"));
            feed_layout.setBackground(getResources().getDrawable(R.drawable.square_details_null_bg));
            // For the owner an empty slot keeps its button hidden, even though its text is set to
            // the change label.
            if (squareInfoResponse.getData().getSharon().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                feed_btn.setText("人员变更");
                feed_btn.setTextColor(Color.parseColor("#FF7030"));
                feed_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_bg));
                feed_btn.setVisibility(View.GONE);
            } else {
                feed_btn.setText("立即报名");
                feed_btn.setTextColor(Color.parseColor("#ffffff"));
                feed_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_pre_bg));
                // A non-owner can take the empty feedback slot only if they hold neither the coach
                // nor the customer slot, so one user never gets join buttons for a second role
                // here.
                if ((squareInfoResponse.getData().getCoach() == null || !squareInfoResponse.getData().getCoach().getId().equals(SpManager.getInstence().getUserInfoDetails().getId()))
                        && (squareInfoResponse.getData().getCustomer() == null || !squareInfoResponse.getData().getCustomer().getId().equals(SpManager.getInstence().getUserInfoDetails().getId()))) {
                    feed_btn.setVisibility(View.VISIBLE);
                } else {
                    feed_btn.setVisibility(View.GONE);
                }
            }
            feed_name.setVisibility(View.GONE);
            feed_level_tag.setVisibility(View.GONE);
        }
        // Customer slot, drawn with the same rules as the feedback slot above: level tags, filled
        // or empty style, and a button shown by the owner or occupant checks.
        if (squareInfoResponse.getData().getCustomer() != null) {
            switch (squareInfoResponse.getData().getCustomer().getCoachLevel()) {
                case 0:
                    user_tag_special.setVisibility(View.GONE);
                    user_tag_learn.setVisibility(View.GONE);
                    break;
                case 1:
                    user_tag_special.setVisibility(View.GONE);
                    user_tag_learn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    user_tag_special.setVisibility(View.VISIBLE);
                    user_tag_learn.setVisibility(View.GONE);
                    break;
            }
            user_tv.setBackground(getResources().getDrawable(R.drawable.square_details_coach_tv_bg));
            user_tv.setTextColor(Color.parseColor("#FF6622"));
            user_layout.setBackground(getResources().getDrawable(R.drawable.square_details_coach_bg));
            user_name.setText(squareInfoResponse.getData().getCustomer().getName());
            user_line.setBackgroundColor(Color.parseColor("#FF6622"));
            Glide.with(getApplicationContext()).load(squareInfoResponse.getData().getCustomer().getImageUrl()).into(user_img);
            user_level_tag.setText(DateManager.getInstance().getAccback(squareInfoResponse.getData().getCustomer().getAttach()));
            user_null_tv.setVisibility(View.GONE);
            user_name.setVisibility(View.VISIBLE);
            user_level_tag.setVisibility(View.VISIBLE);
            if (squareInfoResponse.getData().getSharon().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                if (!squareInfoResponse.getData().getCustomer().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                    user_btn.setText("人员变更");
                    user_btn.setTextColor(Color.parseColor("#FF7030"));
                    user_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_bg));
                    user_btn.setVisibility(View.VISIBLE);
                } else {
                    user_btn.setVisibility(View.GONE);
                }
            } else {
                // As for feedback: the occupant gets a cancel button only while isShowBtn is
                // positive and appointStatus is 1 or 2.
                if (squareInfoResponse.getData().getCustomer().getId().equals(SpManager.getInstence().getUserInfoDetails().getId()) && isShowBtn > 0) {
                    if (squareInfoResponse.getData().getAppointStatus() == 1 || squareInfoResponse.getData().getAppointStatus() == 2) {
                        user_btn.setText("取消报名");
                        user_btn.setTextColor(Color.parseColor("#FF7030"));
                        user_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_bg));
                        user_btn.setVisibility(View.VISIBLE);
                    } else {
                        user_btn.setText("立即报名");
                        user_btn.setTextColor(Color.parseColor("#ffffff"));
                        user_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_pre_bg));
                        user_btn.setVisibility(View.GONE);
                    }
                } else {
                    user_btn.setText("立即报名");
                    user_btn.setTextColor(Color.parseColor("#ffffff"));
                    user_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_pre_bg));
                    user_btn.setVisibility(View.GONE);

                }
            }
        } else {
            // Empty customer slot, grey style with the empty-slot text shown.
            user_tag_special.setVisibility(View.GONE);
            user_tag_learn.setVisibility(View.GONE);
            user_tv.setBackground(getResources().getDrawable(R.drawable.square_details_null_tv_bg));
            user_line.setBackgroundColor(Color.parseColor("#D0D0D0"));
            user_tv.setTextColor(Color.parseColor("#333333"));
            user_layout.setBackground(getResources().getDrawable(R.drawable.square_details_null_bg));
            user_null_tv.setVisibility(View.VISIBLE);
            user_name.setVisibility(View.GONE);
            user_level_tag.setVisibility(View.GONE);
            if (squareInfoResponse.getData().getSharon().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                user_btn.setText("人员变更");
                user_btn.setTextColor(Color.parseColor("#FF7030"));
                user_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_bg));
                user_btn.setVisibility(View.GONE);
            } else {
                user_btn.setText("立即报名");
                user_btn.setTextColor(Color.parseColor("#ffffff"));
                user_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_pre_bg));
                // A non-owner may join the customer slot only when they hold neither the coach nor
                // the feedback slot.
                if ((squareInfoResponse.getData().getCoach() == null || !squareInfoResponse.getData().getCoach().getId().equals(SpManager.getInstence().getUserInfoDetails().getId()))
                        && (squareInfoResponse.getData().getFeedback() == null || !squareInfoResponse.getData().getFeedback().getId().equals(SpManager.getInstence().getUserInfoDetails().getId()))) {
                    user_btn.setVisibility(View.VISIBLE);
                } else {
                    user_btn.setVisibility(View.GONE);
                }
            }
        }
        // Coach slot, drawn with the same rules as the other two slots.
        if (squareInfoResponse.getData().getCoach() != null) {
            switch (squareInfoResponse.getData().getCoach().getCoachLevel()) {
                case 0:
                    coach_tag_special.setVisibility(View.GONE);
                    coach_tag_learn.setVisibility(View.GONE);
                    break;
                case 1:
                    coach_tag_special.setVisibility(View.GONE);
                    coach_tag_learn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    coach_tag_special.setVisibility(View.VISIBLE);
                    coach_tag_learn.setVisibility(View.GONE);
                    break;
            }
            coach_tv.setBackground(getResources().getDrawable(R.drawable.square_details_coach_tv_bg));
            coach_tv.setTextColor(Color.parseColor("#FF6622"));
            coach_layout.setBackground(getResources().getDrawable(R.drawable.square_details_coach_bg));
            coach_name.setText(squareInfoResponse.getData().getCoach().getName());
            coach_line.setBackgroundColor(Color.parseColor("#FF6622"));
            Glide.with(getApplicationContext()).load(squareInfoResponse.getData().getCoach().getImageUrl()).into(coach_img);
            coach_level_tag.setText(DateManager.getInstance().getAccback(squareInfoResponse.getData().getCoach().getAttach()));
            coach_null_tv.setVisibility(View.GONE);
            coach_name.setVisibility(View.VISIBLE);
            coach_level_tag.setVisibility(View.VISIBLE);
            if (squareInfoResponse.getData().getSharon().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                if (!squareInfoResponse.getData().getCoach().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                    coach_btn.setText("人员变更");
                    coach_btn.setTextColor(Color.parseColor("#FF7030"));
                    coach_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_bg));
                    coach_btn.setVisibility(View.VISIBLE);
                } else {
                    coach_btn.setVisibility(View.GONE);
                }
            } else {
                if (squareInfoResponse.getData().getCoach().getId().equals(SpManager.getInstence().getUserInfoDetails().getId()) && isShowBtn > 0) {
                    if (squareInfoResponse.getData().getAppointStatus() == 1 || squareInfoResponse.getData().getAppointStatus() == 2) {
                        coach_btn.setText("取消报名");
                        coach_btn.setTextColor(Color.parseColor("#FF7030"));
                        coach_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_bg));
                        coach_btn.setVisibility(View.VISIBLE);
                    } else {
                        coach_btn.setText("立即报名");
                        coach_btn.setTextColor(Color.parseColor("#ffffff"));
                        coach_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_pre_bg));
                        coach_btn.setVisibility(View.GONE);
                    }
                } else {
                    coach_btn.setText("立即报名");
                    coach_btn.setTextColor(Color.parseColor("#ffffff"));
                    coach_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_pre_bg));
                    coach_btn.setVisibility(View.GONE);
                }
            }
        } else {
            // Empty coach slot, grey style with the empty-slot text shown.
            coach_tag_special.setVisibility(View.GONE);
            coach_tag_learn.setVisibility(View.GONE);
            coach_tv.setBackground(getResources().getDrawable(R.drawable.square_details_null_tv_bg));
            coach_line.setBackgroundColor(Color.parseColor("#D0D0D0"));
            coach_tv.setTextColor(Color.parseColor("#333333"));
            coach_layout.setBackground(getResources().getDrawable(R.drawable.square_details_null_bg));
            coach_null_tv.setVisibility(View.VISIBLE);
            coach_name.setVisibility(View.GONE);
            coach_level_tag.setVisibility(View.GONE);
            if (squareInfoResponse.getData().getSharon().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                coach_btn.setText("人员变更");
                coach_btn.setTextColor(Color.parseColor("#FF7030"));
                coach_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_bg));
                coach_btn.setVisibility(View.GONE);
            } else {
                coach_btn.setText("立即报名");
                coach_btn.setTextColor(Color.parseColor("#ffffff"));
                coach_btn.setBackground(getResources().getDrawable(R.drawable.square_details_feed_btn_pre_bg));
                // A non-owner may join the coach slot only when they hold neither the feedback nor
                // the customer slot.
                if ((squareInfoResponse.getData().getFeedback() == null || !squareInfoResponse.getData().getFeedback().getId().equals(SpManager.getInstence().getUserInfoDetails().getId()))
                        && (squareInfoResponse.getData().getCustomer() == null || !squareInfoResponse.getData().getCustomer().getId().equals(SpManager.getInstence().getUserInfoDetails().getId()))) {
                    coach_btn.setVisibility(View.VISIBLE);
                } else {
                    coach_btn.setVisibility(View.GONE);
                }
            }
        }
        // appointStatus picks the status block: 1 starts a countdown, 2 shows the scheduled time,
        // 3 shows the live block with the gif, 4 and 10 show a closed label. Values not listed
        // leave the layout from the previous call.
        switch (squareInfoResponse.getData().getAppointStatus()) {
            case 1:
                digital_timer_layout.setVisibility(View.VISIBLE);
                // Seconds from now to the live time, for example 3600 when the live time is an
                // hour ahead; it is cast to int for the timer.
                long time1 = (DateUtil.getDateByMyDateStr(squareInfoResponse.getData().getSharon().getLiveTime(), "yyyy-MM-dd HH:mm:ss").getTime() - System.currentTimeMillis()) / 1000;
                // The timer is reset before its listener and date are set, so a countdown left
                // from an earlier load is not carried into this one.
                timer_tv.reset();
                timer_tv.setListener(new DigitalTimer.TimeListener() {
                    @Override
                    public void listeners() {
                        // When the countdown ends the screen reloads comments and room info, so
                        // the server's new status redraws the layout.
                        onRefresh(mRefreshLayout);
                    }
                });
                timer_tv.setDate((int) time1);
                timer_tv.startT();
                live_layout.setVisibility(View.VISIBLE);
                timer_layout.setVisibility(View.GONE);
                gif.setVisibility(View.GONE);
                status.setText("正在邀约");
                break;
            case 2:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                // Shows the live time without seconds: the first 16 characters of the "yyyy-MM-dd
                // HH:mm:ss" string, so liveTime must be at least that long.
                time.setText(squareInfoResponse.getData().getSharon().getLiveTime().substring(0, 16));
                digital_timer_layout.setVisibility(View.GONE);
                break;
            case 3:
                live_layout.setVisibility(View.VISIBLE);
                timer_layout.setVisibility(View.GONE);
                gif.setVisibility(View.VISIBLE);
                status.setText("正在直播");
                digital_timer_layout.setVisibility(View.GONE);
                break;
            // Cases 4 and 10 hide all three role buttons after the slot code above, so the status
            // here overrides whatever the slot rules chose.
            case 4:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                time_type.setText("已结束");
                time.setVisibility(View.GONE);
                digital_timer_layout.setVisibility(View.GONE);
                feed_btn.setVisibility(View.GONE);
                user_btn.setVisibility(View.GONE);
                coach_btn.setVisibility(View.GONE);
                break;
            case 10:
                live_layout.setVisibility(View.GONE);
                timer_layout.setVisibility(View.VISIBLE);
                time_type.setText("已过期");
                time.setVisibility(View.GONE);
                digital_timer_layout.setVisibility(View.GONE);
                feed_btn.setVisibility(View.GONE);
                user_btn.setVisibility(View.GONE);
                coach_btn.setVisibility(View.GONE);
                break;
        }
        // Glide loads the cover from the room's image URL into cover_img.
        Glide.with(getApplicationContext()).load(squareInfoResponse.getData().getSharon().getImageUrl()).into(cover_img);
        // An empty introduction hides its whole block rather than showing a blank one.
        if (squareInfoResponse.getData().getSharon().getIntroduction().isEmpty()) {
            introduction_layout.setVisibility(View.GONE);
        } else {
            introduction_layout.setVisibility(View.VISIBLE);
            introduction.setText(squareInfoResponse.getData().getSharon().getIntroduction());
        }
        title.setText(squareInfoResponse.getData().getSharon().getName());
        // Share address for the live room that carries the current user's id as referrer; it is
        // passed to the live room screen from start_room_btn.
        urls = "https://app.share-host.example/share-web/#/pages/liveShare/liveShare?&salonid=" + squareInfoResponse.getData().getSharon().getId() + "&referrerId=" + SpManager.getInstence().getUserInfoDetails().getId();
        // The share beans are rebuilt from this response on every load; shareBean's page address
        // has no referrer, while urls does.
        shareBean = new ShareBean();
        shareBean.setType("1");
        posterShareBean = new PosterShareBean();
        shareBean.setSharon_id(squareInfoResponse.getData().getSharon().getId());
        shareBean.setDescription(squareInfoResponse.getData().getSharon().getIntroduction());
        shareBean.setImg_url(squareInfoResponse.getData().getSharon().getImageUrl());
        shareBean.setTitle(squareInfoResponse.getData().getSharon().getName());
        shareBean.setWebpageUrl("https://app.share-host.example/share-web/#/pages/liveShare/liveShare?&salonid=" + squareInfoResponse.getData().getSharon().getId());
        posterShareBean.setType("1");
        posterShareBean.setCover_url(squareInfoResponse.getData().getSharon().getImageUrl());
        // The poster uses the current user's name and avatar as title and image, and the room's
        // name as description.
        posterShareBean.setTitle(SpManager.getInstence().getUserInfoDetails().getName());
        posterShareBean.setDescription(squareInfoResponse.getData().getSharon().getName());
        posterShareBean.setSharon_id(squareInfoResponse.getData().getSharon().getId());
        posterShareBean.setImg_url(SpManager.getInstence().getUserInfoDetails().getImageUrl());
        // Start button for the room owner, chosen by appointStatus; other values leave the button
        // as it was.
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(squareInfoResponse.getData().getSharon().getCoachId())) {
            switch (squareInfoResponse.getData().getAppointStatus()) {
                case 1:
                case 2:
                    // For status 1 or 2 the owner may enter when the server allows starting and
                    // the whole minutes left are 60 or fewer: 45 minutes ahead (or a time already
                    // passed) shows the enter label, 90 minutes ahead shows the live time.
                    if (squareInfoResponse.getData().isCanStartLive() && (TimerUtils.Date2ms(squareInfoResponse.getData().getSharon().getLiveTime()) - System.currentTimeMillis()) / 60000 <= 60) {
                        start_room_btn.setText("进入直播间");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
                    } else {
                        start_room_btn.setText("直播时间: " + squareInfoResponse.getData().getSharon().getLiveTime().substring(0, 16));
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                    }
                    break;
                case 3:
                    start_room_btn.setText("进入直播间");
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
                    break;
                case 4:
                    // After the live, a ready replay shows the replay block, with the audio card
                    // only if an audio replay exists; otherwise the button shows that the replay
                    // is being made.
                    if (squareInfoResponse.getData().getSharon().isHasReplay()) {
                        review_layout.setVisibility(View.VISIBLE);
                        if (squareInfoResponse.getData().getSharon().isHasReplayAudio()) {
                            review_audio.setVisibility(View.VISIBLE);
                        } else {
                            review_audio.setVisibility(View.GONE);
                        }
                    } else {
                        start_room_btn.setText("直播回放生成中");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                    }
                    break;
                case 10:
                    start_room_btn.setText("直播间已过期");
                    start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                    break;
            }
        } else {
            // A viewer who has paid or signed up sees the button by appointStatus; statuses 3 and
            // 4 mirror the owner's cases.
            if (squareInfoResponse.getData().getSharon().isPaid()) {
                switch (squareInfoResponse.getData().getAppointStatus()) {
                    case 1:
                        start_room_btn.setText("直播时间: " + squareInfoResponse.getData().getSharon().getLiveTime().substring(0, 16));
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                        break;
                    case 2:
                        // For status 2 a live time that has already passed switches the label from
                        // the scheduled time to the about-to-start text.
                        if (TimerUtils.Date2ms(squareInfoResponse.getData().getSharon().getLiveTime()) - System.currentTimeMillis() < 0) {
                            start_room_btn.setText("直播即将开始");
                        } else {
                            start_room_btn.setText("直播时间: " + squareInfoResponse.getData().getSharon().getLiveTime().substring(0, 16));
                        }
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                        break;
                    case 3:
                        start_room_btn.setText("进入直播间");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
                        break;
                    case 4:

                        if (squareInfoResponse.getData().getSharon().isHasReplay()) {
                            review_layout.setVisibility(View.VISIBLE);
                            if (squareInfoResponse.getData().getSharon().isHasReplayAudio()) {
                                review_audio.setVisibility(View.VISIBLE);
                            } else {
                                review_audio.setVisibility(View.GONE);
                            }
                        } else {
                            start_room_btn.setText("直播回放生成中");
                            start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                        }
                        break;
                    case 10:
                        start_room_btn.setText("直播间已过期");
                        start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
                        break;
                }
            } else {
                // A viewer who has not paid sees the buy label when the price is above 0 and the
                // sign-up label for a free room; start_room_btn makes the same price split.
                if (squareInfoResponse.getData().getSharon().getPrice() > 0) {
                    start_room_btn.setText("立即购买");
                } else {
                    start_room_btn.setText("报名观看");
                }
                start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color));
            }
        }
        // Status 9 overrides everything above with the deleted labels, hides all role buttons,
        // shows a toast and closes the screen.
        if (squareInfoResponse.getData().getStatus() == 9) {
            live_layout.setVisibility(View.GONE);
            timer_layout.setVisibility(View.VISIBLE);
            time_type.setText("已删除");
            time.setVisibility(View.GONE);
            digital_timer_layout.setVisibility(View.GONE);
            feed_btn.setVisibility(View.GONE);
            user_btn.setVisibility(View.GONE);
            coach_btn.setVisibility(View.GONE);
            start_room_btn.setText("直播间已删除");
            start_room_btn.setBackgroundColor(getResources().getColor(R.color.sharon_btn_color_pre));
            ToastUtils.showToast("直播间已删除");
            finished();
        }
    }

    @Override
    public void SquareInfoFailed(String message) {
        ToastUtils.showToast(message);
        finished();
    }

    private PopupWindowShare popupWindow;
    ShareBean shareBean;
    PosterShareBean posterShareBean;
    @Override
    public void SquarePosterSuccess(final SquarePosterResponse squarePosterResponse) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // posterShareBean needs the QR data before the dialog is built from
                            // it.
                            posterShareBean.setTwo_code_url(squarePosterResponse.getData());
                            DialogUI.getInstance().posterDialog(SquareDetailsActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                                    switch (type) {
                                        case 1:
                                            try {
                                                BitmapUtils.saveToLocal(bitmap, SquareDetailsActivity.this);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case 2:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(SquareDetailsActivity.this, shareBean).shared(true);
                                            break;
                                        case 3:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(SquareDetailsActivity.this, shareBean).shared(false);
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
    public void SquarePosterFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SquareJoinSuccess(BaseResponse advertisingResponse, int type) {
        SquareInfoRequest squareInfoRequest = new SquareInfoRequest();
        squareInfoRequest.setId(getIntent().getStringExtra("sharon_id"));
        squareInfoPresenter.square_info(squareInfoRequest);
        dailySettingPresenter.get_daily_setting();
    }

    @Override
    public void SquareJoinFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SquareJoinModifySuccess(BaseResponse advertisingResponse, int type) {
        SquareInfoRequest squareInfoRequest = new SquareInfoRequest();
        squareInfoRequest.setId(getIntent().getStringExtra("sharon_id"));
        squareInfoPresenter.square_info(squareInfoRequest);
        dailySettingPresenter.get_daily_setting();
    }

    @Override
    public void SquareJoinModifyFailed(String message) {
        ToastUtils.showToast(message);
    }
    @BindView(R.id.online_count)
    TextView online_count;
    @BindView(R.id.review_layout)
    LinearLayout review_layout;
    @BindView(R.id.review_audio)
    CardView review_audio;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_dou)
    TextView price_dou;

    /**
     * Set in SquareInfoSuccess; null until then.
     */
    String urls;

    @BindView(R.id.feed_img)
    CircleImageView feed_img;
    @BindView(R.id.feed_btn)
    TextView feed_btn;
    @BindView(R.id.feed_name)
    TextView feed_name;
    @BindView(R.id.feed_level_tag)
    TextView feed_level_tag;
    @BindView(R.id.feed_null_tv)
    TextView feed_null_tv;
    @BindView(R.id.feed_line)
    View feed_line;
    @BindView(R.id.feed_tv)
    TextView feed_tv;
    @BindView(R.id.feed_layout)
    ConstraintLayout feed_layout;
    @BindView(R.id.feed_tag_special)
    RelativeLayout feed_tag_special;
    @BindView(R.id.coach_tag_special)
    RelativeLayout coach_tag_special;
    @BindView(R.id.user_tag_special)
    RelativeLayout user_tag_special;
    @BindView(R.id.feed_tag_learn)
    RelativeLayout feed_tag_learn;
    @BindView(R.id.coach_tag_learn)
    RelativeLayout coach_tag_learn;
    @BindView(R.id.user_tag_learn)
    RelativeLayout user_tag_learn;

    @BindView(R.id.user_img)
    CircleImageView user_img;
    @BindView(R.id.user_btn)
    TextView user_btn;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_level_tag)
    TextView user_level_tag;
    @BindView(R.id.user_null_tv)
    TextView user_null_tv;
    @BindView(R.id.user_line)
    View user_line;
    @BindView(R.id.user_tv)
    TextView user_tv;
    @BindView(R.id.user_layout)
    ConstraintLayout user_layout;

    @BindView(R.id.coach_img)
    CircleImageView coach_img;
    @BindView(R.id.coach_btn)
    TextView coach_btn;
    @BindView(R.id.coach_name)
    TextView coach_name;
    @BindView(R.id.coach_level_tag)
    TextView coach_level_tag;
    @BindView(R.id.coach_null_tv)
    TextView coach_null_tv;
    @BindView(R.id.coach_line)
    View coach_line;
    @BindView(R.id.coach_tv)
    TextView coach_tv;
    @BindView(R.id.coach_layout)
    ConstraintLayout coach_layout;

    @OnClick(R.id.coach_btn)
    public void coach_btn() {
        if (squareInfoResponse.getData().getSharon().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            showJoinDialog(0);
        } else {
            if (squareInfoResponse.getData().getCoach() != null) {
                // Cancel confirmation; only a click on the view with id tvSure sends the cancel
                // request.
                final ConfirmDialog dialog = new ConfirmDialog(SquareDetailsActivity.this);
                dialog.setInfo("你确定要取消报名吗？");
                dialog.show();
                dialog.setCommonClickListener(new CommonClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tvSure) {
                            SquareCancelIdentityRequest squareCancelIdentityRequest = new SquareCancelIdentityRequest();
                            squareCancelIdentityRequest.setId(getIntent().getStringExtra("sharon_id"));
                            squareCancelIdentityPresenter.square_cancel_identity(squareCancelIdentityRequest);
                        }
                    }
                });
            } else {
                // Join confirmation; tvSure sends the coach join request, and SquareJoinSuccess
                // then reloads the room.
                final ConfirmDialog dialog = new ConfirmDialog(SquareDetailsActivity.this);
                dialog.setInfo("你确定报名吗？");
                dialog.show();
                dialog.setCommonClickListener(new CommonClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tvSure) {
                            SquareJoinRequest squareJoinRequest = new SquareJoinRequest();
                            squareJoinRequest.setId(getIntent().getStringExtra("sharon_id"));
                            squareJoinPresenter.square_join_as_coach(squareJoinRequest);
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.feed_btn)
    public void feed_btn() {
        if (squareInfoResponse.getData().getSharon().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            showJoinDialog(1);
        } else {
            if (squareInfoResponse.getData().getFeedback() != null) {
                final ConfirmDialog dialog = new ConfirmDialog(SquareDetailsActivity.this);
                dialog.setInfo("你确定要取消报名吗？");
                dialog.show();
                dialog.setCommonClickListener(new CommonClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tvSure) {
                            SquareCancelIdentityRequest squareCancelIdentityRequest = new SquareCancelIdentityRequest();
                            squareCancelIdentityRequest.setId(getIntent().getStringExtra("sharon_id"));
                            squareCancelIdentityPresenter.square_cancel_identity(squareCancelIdentityRequest);
                        }
                    }
                });
            } else {
                final ConfirmDialog dialog = new ConfirmDialog(SquareDetailsActivity.this);
                dialog.setInfo("你确定报名吗？");
                dialog.show();
                dialog.setCommonClickListener(new CommonClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tvSure) {
                            SquareJoinRequest squareJoinRequest = new SquareJoinRequest();
                            squareJoinRequest.setId(getIntent().getStringExtra("sharon_id"));
                            squareJoinPresenter.square_join_as_feed(squareJoinRequest);
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.user_btn)
    public void user_btn() {
        if (squareInfoResponse.getData().getSharon().getCoachId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            showJoinDialog(2);
        } else {
            if (squareInfoResponse.getData().getCustomer() != null) {
                final ConfirmDialog dialog = new ConfirmDialog(SquareDetailsActivity.this);
                dialog.setInfo("你确定要取消报名吗？");
                dialog.show();
                dialog.setCommonClickListener(new CommonClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tvSure) {
                            SquareCancelIdentityRequest squareCancelIdentityRequest = new SquareCancelIdentityRequest();
                            squareCancelIdentityRequest.setId(getIntent().getStringExtra("sharon_id"));
                            squareCancelIdentityPresenter.square_cancel_identity(squareCancelIdentityRequest);
                        }
                    }
                });
            } else {
                final ConfirmDialog dialog = new ConfirmDialog(SquareDetailsActivity.this);
                dialog.setInfo("你确定报名吗？");
                dialog.show();
                dialog.setCommonClickListener(new CommonClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.tvSure) {
                            SquareJoinRequest squareJoinRequest = new SquareJoinRequest();
                            squareJoinRequest.setId(getIntent().getStringExtra("sharon_id"));
                            squareJoinPresenter.square_join_as_cus(squareJoinRequest);
                        }
                    }
                });
            }
        }
    }

    /**
     * Opens the change dialog for one role: type 0 coach, 1 feed, 2 cus. The user id typed in the
     * dialog is looked up first through CommonUserSuccess, and the negative button then sends the
     * change for the user found.
     */
    public void showJoinDialog(final int type) {
        DialogUI.getInstance().SquareModifyJoinDialog(SquareDetailsActivity.this, new DialogUI.ModifyJoinListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {
            }

            @Override
            public void onNagtiveListener(Dialog dialog) {
                // Without a found user no request is sent, but the dialog still closes. The user
                // used is the last one stored in commonUserResponse by a lookup.
                if (commonUserResponse != null) {
                    SquareJoinModifyRequest squareJoinModifyRequest = new SquareJoinModifyRequest();
                    squareJoinModifyRequest.setId(getIntent().getStringExtra("sharon_id"));
                    squareJoinModifyRequest.setUserId(commonUserResponse.getData().getId());
                    // type picks the change call; a value outside 0 to 2 sends nothing.
                    switch (type) {
                        case 0:
                            squareJoinPresenter.square_join_modify_as_coach(squareJoinModifyRequest);
                            break;
                        case 1:
                            squareJoinPresenter.square_join_modify_as_feed(squareJoinModifyRequest);
                            break;
                        case 2:
                            squareJoinPresenter.square_join_modify_as_cus(squareJoinModifyRequest);
                            break;
                    }

                }
                dialog.dismiss();
                // The keyboard is hidden after the dialog closes, so the keyboard listener shows
                // start_room_btn again.
                KeyboardUtils.hideSoftInput(SquareDetailsActivity.this);
            }

            @Override
            public void onGetUserNameListener(Dialog dialog, String id) {
                commonUserPresenter.get_common_user(id, dialog);
            }
        }).show();
    }
    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (r != null) {
            mHandler.removeCallbacks(r);
        }
    }

    /**
     * Last user found by the change dialog's lookup; showJoinDialog sends its id as the new
     * member.
     */
    CommonUserResponse commonUserResponse;

    @Override
    public void CommonUserSuccess(CommonUserResponse commonUserResponse, Dialog dialog) {
        // As on the salon page: a found user is kept as the new member and shown in the dialog.
        if (!commonUserResponse.getData().getName().isEmpty()) {
            this.commonUserResponse = commonUserResponse;
            dialog.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(commonUserResponse.getData().getImageUrl()).into((CircleImageView) dialog.findViewById(R.id.head_img1));
            Glide.with(getApplicationContext()).load(commonUserResponse.getData().getImageUrl()).into((CircleImageView) dialog.findViewById(R.id.head_img));
            ((TextView) dialog.findViewById(R.id.name1)).setText(commonUserResponse.getData().getName());
            ((TextView) dialog.findViewById(R.id.name)).setText(commonUserResponse.getData().getName());
        }
    }

    @Override
    public void CommonUserFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        flag = true;
        page = 1;
        GetSharonDetailsRequest getSharonDetailsRequest = new GetSharonDetailsRequest();
        getSharonDetailsRequest.setSharonId(getIntent().getStringExtra("sharon_id"));
        getSharonDetailsRequest.setPage("" + page);
        getSharonDetailsRequest.setPageSize("10");
        getSharonDetailsRequest.setReferrerId(referrerId);
        getSharonDetailsPresenter.get_sharon_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
        SquareInfoRequest squareInfoRequest = new SquareInfoRequest();
        squareInfoRequest.setId(getIntent().getStringExtra("sharon_id"));
        squareInfoPresenter.square_info(squareInfoRequest);
        // The live session's one-shot flag is cleared before the dialog opens, so the thank-you
        // dialog shows once; its negative button opens the comment editor.
        if (LiveSessionManager.getInstance().sharon_dialog_show) {
            LiveSessionManager.getInstance().sharon_dialog_show = false;
            DialogUI.getInstance().ToCommentDialog(SquareDetailsActivity.this, "感谢您，观看本次直播!", new DialogUI.DialogListener() {
                @Override
                public void onPositiveListener(Dialog dialog) {

                }

                @Override
                public void onNagtiveListener(Dialog dialog) {
                    Intent intent = new Intent();
                    intent.putExtra("id", squareInfoResponse.getData().getId());
                    intent.putExtra("type", 1);
                    startActivity(CommentActivity.class, intent);
                }
            }).show();
        }
        // Reopens the replay that review_audio or review_video opened here, in its mode, while the
        // session flag they set is still on. This only happens once room info has loaded.
        if (SessionManager.getInstance().isSharon_review_show() && squareInfoResponse != null && reviewAudio != null) {
            Intent reviewIntent = new Intent();
            reviewIntent.putExtra("shalonid", squareInfoResponse.getData().getId());
            reviewIntent.putExtra("userid", squareInfoResponse.getData().getCoach().getId());
            reviewIntent.putExtra("audio", reviewAudio);
            reviewIntent.putExtra("type", "square");
            startActivity(SharonReviewActivity.class, reviewIntent);
        }
    }

    @OnClick(R.id.share_btn)
    public void share_btn() {
        if (squareInfoResponse != null) {
            GetSharonPosterTwoCodeRequest squarePosterRequest = new GetSharonPosterTwoCodeRequest();
            squarePosterRequest.setId(squareInfoResponse.getData().getSharon().getId());
            squarePosterNewPresenter.get_sharon_poster_new(squarePosterRequest);

        }
    }

    @OnClick(R.id.start_room_btn)
    public void start_room_btn() {
        if (squareInfoResponse == null) {
            return;
        }
        // The owner may open the live room for statuses 1 to 3 and the replay for 4.
        if (SpManager.getInstence().getUserInfoDetails().getId().equals(squareInfoResponse.getData().getSharon().getCoachId())) {
            switch (squareInfoResponse.getData().getAppointStatus()) {
                case 1:
                case 2:
                    if (squareInfoResponse.getData().isCanStartLive() && (TimerUtils.Date2ms(squareInfoResponse.getData().getSharon().getLiveTime()) - System.currentTimeMillis()) / 60000 < 60) {
                        Intent intent = new Intent();
                        intent.putExtra("roomId", squareInfoResponse.getData().getSharon().getId());
                        // The live room screen gets the room id, the login token as session id, a
                        // server address, the share beans as JSON strings and the share address
                        // with referrer.
                        intent.putExtra("sessionId", SpManager.getInstence().getUserInfo().getToken());
                        intent.putExtra("domain", "https://app.share-host.example/app/");
                        intent.putExtra("urls", urls);
                        Gson gson = new Gson();
                        intent.putExtra("shareBean", "" + gson.toJson(shareBean));
                        intent.putExtra("posterBean", "" + gson.toJson(posterShareBean));
                        intent.putExtra("urls", urls);
                        intent.putExtra("type", "square");
                        startActivity(LiveRoomActivity.class, intent);
                        Log.e("live_room", "start_room_btn: roomId:" + squareInfoResponse.getData().getSharon().getId() + " shareBean : " + (new Gson().toJson(shareBean)) + "posterBean:" + (new Gson().toJson(posterShareBean)));
                    }
                    break;
                case 3:
                    // While the live session reports a floating window, entering another room is
                    // refused with a toast.
                    if (LiveSessionManager.getInstance().isShowFloat != null && LiveSessionManager.getInstance().isShowFloat == true) {
                        ToastUtils.showToast("您正在直播间中，无法进入该直播间");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("roomId", squareInfoResponse.getData().getSharon().getId());
                    intent.putExtra("sessionId", SpManager.getInstence().getUserInfo().getToken());
                    intent.putExtra("domain", "https://app.share-host.example/app/");
                    Gson gson = new Gson();
                    intent.putExtra("shareBean", "" + gson.toJson(shareBean));
                    intent.putExtra("posterBean", "" + gson.toJson(posterShareBean));
                    intent.putExtra("urls", urls);
                    intent.putExtra("type", "square");
                    startActivity(LiveRoomActivity.class, intent);
                    Log.e("live_room", "start_room_btn: roomId:" + squareInfoResponse.getData().getSharon().getId() + " shareBean : " + (new Gson().toJson(shareBean)) + "posterBean:" + (new Gson().toJson(posterShareBean)));
                    // flag goes false when the live room opens; onResume sets it back to true.
                    flag = false;
                    break;
                case 4:
                    // Opens the replay only when one exists; otherwise the tap does nothing.
                    if (squareInfoResponse.getData().getSharon().isHasReplay()) {
                        Intent reviewIntent = new Intent();
                        reviewIntent.putExtra("shalonid", squareInfoResponse.getData().getSharon().getId());
                        reviewIntent.putExtra("userid", squareInfoResponse.getData().getCoach().getId());
                        startActivity(SharonReviewActivity.class, reviewIntent);
                    }
                    break;
            }
        } else {
            // A paid viewer can enter only during status 3 or open the replay in 4; other statuses
            // do nothing.
            if (squareInfoResponse.getData().getSharon().isPaid()) {
                switch (squareInfoResponse.getData().getAppointStatus()) {
                    case 3:
                        if (LiveSessionManager.getInstance().isShowFloat != null && LiveSessionManager.getInstance().isShowFloat == true) {
                            ToastUtils.showToast("您正在直播间中，无法进入该直播间");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("roomId", squareInfoResponse.getData().getSharon().getId());
                        intent.putExtra("sessionId", SpManager.getInstence().getUserInfo().getToken());
                        intent.putExtra("domain", "https://app.share-host.example/app/");
                        Gson gson = new Gson();
                        intent.putExtra("shareBean", "" + gson.toJson(shareBean));
                        intent.putExtra("posterBean", "" + gson.toJson(posterShareBean));
                        Log.e("live_room", "start_room_btn: roomId:" + squareInfoResponse.getData().getSharon().getId() + " shareBean : " + (new Gson().toJson(shareBean)) + "posterBean:" + (new Gson().toJson(posterShareBean)));
                        intent.putExtra("type", "square");
                        startActivity(LiveRoomActivity.class, intent);
                        flag = false;
                        break;
                    case 4:
                        if (squareInfoResponse.getData().getSharon().isHasReplay()) {
                            Intent reviewIntent = new Intent();
                            reviewIntent.putExtra("shalonid", squareInfoResponse.getData().getSharon().getId());
                            reviewIntent.putExtra("userid", squareInfoResponse.getData().getCoach().getId());
                            startActivity(SharonReviewActivity.class, reviewIntent);
                        }
                        break;
                }
            } else {
                // An unpaid viewer of a priced room gets the pay info first (object type "3"); a
                // free room is joined directly.
                if (squareInfoResponse.getData().getSharon().getPrice() > 0) {
                    GetPayInfoRequest getPayInfoRequest = new GetPayInfoRequest();
                    getPayInfoRequest.setObjectId(squareInfoResponse.getData().getSharon().getId());
                    getPayInfoRequest.setObjectType("3");
                    getPayInfoPresenter.get_pay_info(getPayInfoRequest, false, false);
                } else {
                    SquareJoinRequest squareJoinRequest = new SquareJoinRequest();
                    squareJoinRequest.setId(getIntent().getStringExtra("sharon_id"));
                    squareJoinPresenter.square_join(squareJoinRequest);
                }
            }
        }
    }

    @Override
    public void SquareCancelIdentitySuccess(BaseResponse baseResponse) {
        onRefresh(mRefreshLayout);
    }

    @Override
    public void SquareCancelIdentityFailed(String message) {
        ToastUtils.showToast(message);
    }

    GetPayInfoResponse getPayInfoResponse;

    @Override
    public void GetPayInfoSuccess(GetPayInfoResponse getPayInfoResponse, String sharon_id, boolean flag, boolean isPay, String couponId) {
        if (getPayInfoResponse.getData().getMoney() > 0) {
            Intent intent = new Intent();
            intent.putExtra("object_id", squareInfoResponse.getData().getSharon().getId());
            intent.putExtra("object_type", "3");
            intent.putExtra("referrerId", referrerId);
            intent.putExtra("couponId", couponId);
            startActivity(CoachCoinActivity.class, intent);
        } else {
            SquareJoinRequest squareJoinRequest = new SquareJoinRequest();
            squareJoinRequest.setId(getIntent().getStringExtra("sharon_id"));
            squareJoinPresenter.square_join(squareJoinRequest);
        }
    }

    @Override
    public void GetPayInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetSquarePosterNewSuccess(GetPosterCustomizationResponse getPosterCustomizationResponse) {
        PosterNewDialog posterNewDialog = new PosterNewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("list", JsonUtil.entityToJson(getPosterCustomizationResponse.getData()));
        posterNewDialog.setArguments(bundle);
        posterNewDialog.show(getSupportFragmentManager(), "post");
    }

    @Override
    public void GetSquarePosterNewFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void SetDailySettingSuccess(BaseResponse baseResponse, Boolean flag) {

    }

    @Override
    public void SetDailySettingFailed(String message) {

    }

    @Override
    public void GetDailySettingSuccess(GetDailySettingResponse getDailySettingResponse) {
        if (getDailySettingResponse.getData().isIsCanSaveCalendar()) {
            // Start and end are the same instant, the live time parsed with the "yyyy-MM-dd HH:mm"
            // pattern.
            DailyUtils.insertCalendarEvent(this, squareInfoResponse.getData().getSharon().getName(), "在线空间", DateUtil.getDateByMyDateStr(squareInfoResponse.getData().getSharon().getLiveTime(), "yyyy-MM-dd HH:mm").getTime(), DateUtil.getDateByMyDateStr(squareInfoResponse.getData().getSharon().getLiveTime(), "yyyy-MM-dd HH:mm").getTime());
        }
    }

    @Override
    public void GetDailySettingFailed(String message) {
        ToastUtils.showToast(message);
    }
}
