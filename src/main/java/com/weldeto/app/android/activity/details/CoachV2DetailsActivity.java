/*
 * Shows a coach's profile page. The details request sent from onResume and from pull-to-refresh
 * fills the header, price, certificates, labels and follow state, plus the first page of comments;
 * load-more appends further pages of ten. The activity is the view for six presenters built in
 * initPresenter, and their results come back through paired Success and Failed callbacks. The
 * callbacks share three pieces of state: the last details response, the page counter and the
 * comment list, which the like and delete callbacks index by adapter position. The chat, comment,
 * follow and share buttons do nothing until the first details response has arrived.
 */
package com.weldeto.app.android.activity.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.mine.CommentActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.adapter.CoachDetailsCommentListAdapter;
import com.weldeto.app.android.adapter.CoachDetailsLabelAdapter;
import com.weldeto.app.android.adapter.SharonDetailsImgListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.PosterShareBean;
import com.weldeto.app.android.bean.ShareBean;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CoachCommentLikePresenter;
import com.weldeto.app.android.rxjava.presenter.CoachPosterPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachV2DetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.DeleteCoachCommentPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachDetailsPresenter;
import com.weldeto.app.android.rxjava.presenter.UserFollowPresenter;
import com.weldeto.app.android.rxjava.request.CoachCommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachPosterRequest;
import com.weldeto.app.android.rxjava.request.DeleteCoachCommentIdRequest;
import com.weldeto.app.android.rxjava.request.GetCoachDetailsRequest;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachCommentLikeResponse;
import com.weldeto.app.android.rxjava.response.CoachPosterResponse;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachDetailsResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.view.CoachCommentLikeView;
import com.weldeto.app.android.rxjava.view.CoachPosterView;
import com.weldeto.app.android.rxjava.view.CoachV2DetailsView;
import com.weldeto.app.android.rxjava.view.DeleteCoachCommentView;
import com.weldeto.app.android.rxjava.view.GetCoachDetailsView;
import com.weldeto.app.android.rxjava.view.UserFollowView;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BitmapUtils;
import com.weldeto.app.android.utils.CalculatePopWindowPos;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;
import com.weldeto.app.android.widget.DialogUI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CoachV2DetailsActivity extends BaseActivity implements GetCoachDetailsView, CoachCommentLikeView, DeleteCoachCommentView, OnLoadMoreListener, OnRefreshListener, UserFollowView, CoachPosterView, CoachV2DetailsView {

    GetCoachDetailsPresenter getCoachDetailsPresenter;
    /**
     * Last details response. It stays null until the first GetCoachDetailsSuccess, so each click
     * handler that reads it checks for null first and returns.
     */
    GetCoachDetailsResponse baseResponse;
    /**
     * Next comment page to ask for. onResume and onRefresh reset it to 1, and every successful
     * load adds one, so after the first page arrives onLoadMore asks for page 2.
     */
    private int page = 1;
    @BindView(R.id.cover_img)
    ImageView cover_img;
    @BindView(R.id.start_room_btn)
    TextView start_room_btn;
    @BindView(R.id.user_count)
    TextView user_count;
    @BindView(R.id.hours)
    TextView hours;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img_list)
    RecyclerView img_list;
    List<String> imgUrl;
    SharonDetailsImgListAdapter sharonDetailsImgListAdapter;
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    /**
     * Comment rows behind the comment adapter. Positions handed to the like and delete callbacks
     * index straight into this list, so it has to stay in step with what the adapter shows.
     */
    List<GetCoachDetailsResponse.DataBean.CommentsBean> listBeans;
    CoachDetailsCommentListAdapter coachDetailsCommentListAdapter;
    CoachCommentLikePresenter coachCommentLikePresenter;
    DeleteCoachCommentPresenter deleteCoachCommentPresenter;
    @BindView(R.id.comment_count)
    TextView comment_count;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Load type sent through get_coach_details and handed back to GetCoachDetailsSuccess. MORE
     * appends the returned comments and REFRESH replaces them.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.price_free)
    TextView price_free;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.vipPirce)
    TextView vipPirce;
    @BindView(R.id.label_list)
    RecyclerView label_list;
    List<String> label;
    @BindView(R.id.coach_qualification_layout)
    LinearLayout coach_qualification_layout;
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    @BindView(R.id.chat_btn)
    ImageView chat_btn;
    UserFollowPresenter userFollowPresenter;
    CoachPosterPresenter coachPosterPresenter;
    CoachV2DetailsPresenter coachV2DetailsPresenter;
    /**
     * Holds the poster's QR code address, set in CoachPosterSuccess before the poster dialog
     * opens.
     */
    PosterShareBean posterShareBean;
    /**
     * Carries the rendered poster bitmap into WeChatShareLink when one of the share options is
     * chosen.
     */
    ShareBean shareBean;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_details;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Presenters are created before anything else so that their fields are set before the
        // adapter callbacks and onResume call them.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        imgUrl = new ArrayList<>();
        posterShareBean = new PosterShareBean();
        shareBean = new ShareBean();
        sharonDetailsImgListAdapter = new SharonDetailsImgListAdapter(imgUrl, this);
        img_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        img_list.setAdapter(sharonDetailsImgListAdapter);

        listBeans = new ArrayList<>();
        // The adapter reports row actions through this callback. Every request it sends carries
        // the row position so that the matching Success callback can update that row.
        coachDetailsCommentListAdapter = new CoachDetailsCommentListAdapter(listBeans, this, new CoachDetailsCommentListAdapter.OnlineCoachingNeedsCallback() {
            @Override
            public void chat_layout_listener(String id, int position) {
                // chat_layout_listener sends a like request for the comment id. The server's
                // answer decides whether the row ends up liked or unliked.
                CoachCommentLikeRequest coachLikeRequest = new CoachCommentLikeRequest();
                coachLikeRequest.setCoachCommentId(id);
                coachCommentLikePresenter.coach_comment_like(coachLikeRequest, id, position);
            }

            @Override
            public void img_onclick(String id) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                startActivity(MineCenterActivtity.class, intent);
            }

            @Override
            public void delete_child_click(String id, int pos, int child_pos) {
                // Deletes a reply: pos is the parent comment's row and child_pos is the reply's
                // index inside that comment's replies. The delete request is sent from the
                // negative-button callback; the positive callback does nothing.
                DialogUI.getInstance().DeleteSharonDialog(CoachV2DetailsActivity.this, new DialogUI.DialogListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {

                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {
                        DeleteCoachCommentIdRequest deleteSharonCommentIdRequest = new DeleteCoachCommentIdRequest();
                        deleteSharonCommentIdRequest.setCoachCommentId(id);
                        deleteCoachCommentPresenter.delete_coach_comment_id(deleteSharonCommentIdRequest, pos, child_pos);
                        dialog.dismiss();
                    }
                }).show();

            }
        });
        // The delete button on a top-level comment row. The row's id is read from listBeans when
        // the dialog is answered, and child_pos -1 tells DeleteCoachCommentSuccess to remove the
        // whole row.
        coachDetailsCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_btn:
                        DialogUI.getInstance().DeleteSharonDialog(CoachV2DetailsActivity.this, new DialogUI.DialogListener() {
                            @Override
                            public void onPositiveListener(Dialog dialog) {

                            }

                            @Override
                            public void onNagtiveListener(Dialog dialog) {
                                DeleteCoachCommentIdRequest deleteSharonCommentIdRequest = new DeleteCoachCommentIdRequest();
                                deleteSharonCommentIdRequest.setCoachCommentId(listBeans.get(position).getId());
                                deleteCoachCommentPresenter.delete_coach_comment_id(deleteSharonCommentIdRequest, position, -1);
                                dialog.dismiss();
                            }
                        }).show();

                        break;
                }
            }
        });
        // The empty view is inflated against the list's parent only to get layout parameters;
        // false keeps it from being attached there.
        View view = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) comment_list.getParent(), false);
        coachDetailsCommentListAdapter.setEmptyView(view);
        comment_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        comment_list.setAdapter(coachDetailsCommentListAdapter);
        // Nested scrolling is turned off, so the comment list does not scroll by itself inside the
        // page.
        comment_list.setNestedScrollingEnabled(false);
    }

    public void initPresenter() {
        getCoachDetailsPresenter = new GetCoachDetailsPresenter();
        getCoachDetailsPresenter.setGetCoachDetailsView(this);
        coachCommentLikePresenter = new CoachCommentLikePresenter();
        coachCommentLikePresenter.setCoachCommentLikeView(this);
        deleteCoachCommentPresenter = new DeleteCoachCommentPresenter();
        deleteCoachCommentPresenter.setDeleteCoachCommentView(this);
        userFollowPresenter = new UserFollowPresenter();
        userFollowPresenter.setUserFollowView(this);
        coachPosterPresenter = new CoachPosterPresenter();
        coachPosterPresenter.setCoachPosterView(this);
        coachV2DetailsPresenter = new CoachV2DetailsPresenter();
        coachV2DetailsPresenter.setCoachV2DetailsView(this);
    }

    @OnClick(R.id.start_room_btn)
    public void start_room_btn() {
        // Opens a one-to-one chat with the coach. The ChatInfo is passed under the "kit_userInfo"
        // extra using the coach id and name from the last response.
        if (baseResponse == null) return;
        Intent intent = new Intent(this, ChatContentActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(baseResponse.getData().getId());
        chatInfo.setChatName(baseResponse.getData().getName());
        intent.putExtra("kit_userInfo", chatInfo);
        startActivity(intent);
    }

    @OnClick(R.id.write_comment_btn)
    public void write_comment_btn() {
        if (baseResponse == null) return;
        Intent intent = new Intent();
        // Opens the comment editor for this coach with the int type 5.
        intent.putExtra("id", baseResponse.getData().getId());
        intent.putExtra("type", 5);
        startActivity(CommentActivity.class, intent);
    }

    /**
     * 获取导师信息成功
     *
     * @param baseResponse
     * @param type
     */
    @Override
    public void GetCoachDetailsSuccess(GetCoachDetailsResponse baseResponse, int type) {
        // Kept so that the click handlers and later callbacks can read the coach id, name and user
        // id.
        this.baseResponse = baseResponse;
        // When the screen was opened with type "chat" for someone other than the logged-in user,
        // the chat opens straight away. After that the type extra and the session type are set to
        // "", so the reload in onResume when the user comes back from the chat does not open it
        // again.
        if (getIntent().getStringExtra("type") != null)
            if (getIntent().getStringExtra("type").equals("chat"))
                if (!getIntent().getStringExtra("id").equals(SpManager.getInstence().getUserInfoDetails().getId())) {
                    Intent intent = new Intent(this, ChatContentActivity.class);
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(baseResponse.getData().getId());
                    chatInfo.setChatName(baseResponse.getData().getName());
                    intent.putExtra("kit_userInfo", chatInfo);
                    startActivity(intent);
                    getIntent().putExtra("type", "");
                    SessionManager.getInstance().setType("");
                }
        tv_name.setText(baseResponse.getData().getName());
        name.setText(baseResponse.getData().getName());
        Glide.with(this).load(baseResponse.getData().getCoverUrl()).into(cover_img);
        // A price above zero shows the formatted price and VIP price. Zero or below shows only the
        // free label and hides both price views.
        if (baseResponse.getData().getPrice() > 0) {
            price_free.setVisibility(View.GONE);
            price_layout.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
            price.setText(Utils.changTVsize(Utils.dou_format(baseResponse.getData().getPrice())));
            vipPirce.setText(Utils.dou_format(baseResponse.getData().getVipPrice()));
        } else {
            price_free.setVisibility(View.VISIBLE);
            price_layout.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
        }
        user_count.setText("" + baseResponse.getData().getSalonNum());
        hours.setText("" + baseResponse.getData().getCoachHours());
        content.setText(baseResponse.getData().getIntroduction());
        // imgUrl is replaced by the response's list and passed to the adapter. The certificate
        // section is hidden when that list is empty and shown otherwise.
        imgUrl = baseResponse.getData().getCertificationUrls();
        sharonDetailsImgListAdapter.setNewData(imgUrl);
        sharonDetailsImgListAdapter.notifyDataSetChanged();
        if (imgUrl.size() == 0) {
            coach_qualification_layout.setVisibility(View.GONE);
        } else coach_qualification_layout.setVisibility(View.VISIBLE);
        //标签
        label_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A new label adapter is built on every load, so the labels always match the latest
        // response.
        label_list.setAdapter(new CoachDetailsLabelAdapter(baseResponse.getData().getLabels(), this));
        //在线状态，1为在线
        chat_btn.setSelected(baseResponse.getData().getOnlineStatus() == 1 ? false : true);
        // When viewing your own coach profile, the chat, follow and start-room controls are
        // hidden. Otherwise they are shown and the follow button shows the isFollow state from the
        // response.
        if (baseResponse.getData().getId().equals(SpManager.getInstence().getUserInfoDetails().getId())) {
            chat_btn.setVisibility(View.GONE);
            attention.setVisibility(View.GONE);
            start_room_btn.setVisibility(View.GONE);
        } else {
            chat_btn.setVisibility(View.VISIBLE);
            attention.setVisibility(View.VISIBLE);
            start_room_btn.setVisibility(View.VISIBLE);
            //是否关注
            if (baseResponse.getData().isIsFollow()) {
                attention.setText("已关注");
                attention.setSelected(true);
            } else {
                attention.setText("+ 关注");
                attention.setSelected(false);
            }
        }
        coachDetailsCommentListAdapter.setSharon_id(baseResponse.getData().getId());
        coachDetailsCommentListAdapter.setCourse_id(baseResponse.getData().getId());
        comment_count.setText("" + baseResponse.getData().getCommentNum());
        // Goes up on both refresh and load-more. After refresh the counter is 2; after loading
        // page 2 it is 3.
        page++;
        if (type == LOAD_TYPE_MORE) {
            //上拉加载更多
            listBeans.addAll(baseResponse.getData().getComments());
            // The new rows start where the old list ended. For example, 10 rows plus 4 returned
            // gives size 14, so rows 10 to 13 are announced as inserted.
            coachDetailsCommentListAdapter.notifyItemRangeInserted(listBeans.size() - baseResponse.getData().getComments().size(), baseResponse.getData().getComments().size());
        } else {
            //下拉刷新
            listBeans = baseResponse.getData().getComments();
            coachDetailsCommentListAdapter.setNewData(listBeans);
            comment_list.scrollToPosition(0);
            coachDetailsCommentListAdapter.notifyDataSetChanged();
        }
        // Both indicators are finished because the response may answer either a pull-to-refresh or
        // a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A page with fewer than 10 comments is taken as the last one and turns load-more off. A
        // full page of 10 turns it back on.
        if (baseResponse.getData().getComments().size() < 10)
            mRefreshLayout.setEnableLoadMore(false);
        else mRefreshLayout.setEnableLoadMore(true);
    }

    @OnClick(R.id.share_btn)
    public void share_btn() {
        if (baseResponse == null) return;
        CoachPosterRequest coachPosterRequest = new CoachPosterRequest();
        // Asks for a poster for this coach. The link sent with it ends in the coach id; the result
        // arrives in CoachPosterSuccess.
        coachPosterRequest.setId(baseResponse.getData().getId());
        coachPosterRequest.setUrl("https://share.example/web/#/pages/liveShare/coachShare?id=" + baseResponse.getData().getId());
        coachPosterPresenter.coach_course_poster(coachPosterRequest);
    }

    @OnClick(R.id.attention)
    public void attention() {
        if (baseResponse == null) return;
        UserFollowRequest userFollowRequest = new UserFollowRequest();
        // The follow request uses the coach's user id, not the coach id used elsewhere. The fixed
        // position 0 comes back unused in UserFollowSuccess.
        userFollowRequest.setUserId(baseResponse.getData().getUserId());
        userFollowPresenter.user_follow(userFollowRequest, 0);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back, for example after the comment editor or a chat
        // closes. Each time it refetches the details and the first page of comments, with the
        // counter back at 1.
        page = 1;
        GetCoachDetailsRequest getCoachDetailsRequest = new GetCoachDetailsRequest();
        getCoachDetailsRequest.setCoachId(getIntent().getStringExtra("id"));
        getCoachDetailsRequest.setPage("1");
        getCoachDetailsRequest.setPageSize("10");
        getCoachDetailsPresenter.get_coach_details(getCoachDetailsRequest, LOAD_TYPE_REFRESH);
    }

    /**
     * 获取导师信息失败
     *
     * @param message
     */
    @Override
    public void GetCoachDetailsFailed(String message) {
        ToastUtils.showToast(message);
        // Both indicators are stopped so that a failed refresh or load-more does not leave a
        // spinner running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * 发起聊天
     */
    @OnClick(R.id.chat_btn)
    public void chat_btn() {
        if (baseResponse == null) return;
        Intent intent = new Intent(this, ChatContentActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(baseResponse.getData().getId());
        chatInfo.setChatName(baseResponse.getData().getName());
        intent.putExtra("kit_userInfo", chatInfo);
        startActivity(intent);
    }

    /**
     * 点赞评论成功
     *
     * @param baseResponse
     * @param position
     */
    @Override
    public void CoachCommentLikeSuccess(CoachCommentLikeResponse baseResponse, String id, int position) {
        // A response value of 0 means the comment is now unliked and the count drops by one; any
        // other value means liked and the count rises by one. For example, 5 likes with data 1
        // becomes 6 and isLike true.
        listBeans.get(position).setIsLike(baseResponse.getData() == 0 ? false : true);
        listBeans.get(position).setLikeNum(baseResponse.getData() == 0 ? listBeans.get(position).getLikeNum() - 1 : listBeans.get(position).getLikeNum() + 1);
        coachDetailsCommentListAdapter.notifyItemChanged(position);
    }

    /**
     * 点赞评论失败
     *
     * @param message
     */
    @Override
    public void CoachCommentLikeFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 删除评论成功
     *
     * @param baseResponse
     * @param pos
     * @param child_pos
     */
    @Override
    public void DeleteCoachCommentSuccess(BaseResponse baseResponse, int pos, int child_pos) {
        // A negative child_pos means a top-level comment. Its row is removed and the shown count
        // drops by one, but never below zero. Otherwise a single reply is removed and only the
        // parent row is redrawn.
        if (child_pos < 0) {
            // The count is read back from the text view, which GetCoachDetailsSuccess filled with
            // a plain integer.
            int count = Integer.parseInt(comment_count.getText().toString());
            if (count > 0)
                comment_count.setText("" + (count - 1));
            listBeans.remove(pos);
            coachDetailsCommentListAdapter.notifyItemRemoved(pos);
        } else {
            listBeans.get(pos).getReplies().remove(child_pos);
            coachDetailsCommentListAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * 删除评论失败
     *
     * @param message
     */
    @Override
    public void DeleteCoachCommentFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page held in the counter with the same page size of 10. A MORE result
        // appends to the rows already shown.
        GetCoachDetailsRequest getSharonDetailsRequest = new GetCoachDetailsRequest();
        getSharonDetailsRequest.setCoachId(getIntent().getStringExtra("id"));
        getSharonDetailsRequest.setPage("" + page);
        getSharonDetailsRequest.setPageSize("10");
        getCoachDetailsPresenter.get_coach_details(getSharonDetailsRequest, LOAD_TYPE_MORE);
    }

    /**
     * 下啦刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets the counter and asks for page 1 again, the same request onResume
        // sends.
        page = 1;
        GetCoachDetailsRequest getSharonDetailsRequest = new GetCoachDetailsRequest();
        getSharonDetailsRequest.setCoachId(getIntent().getStringExtra("id"));
        getSharonDetailsRequest.setPage("1");
        getSharonDetailsRequest.setPageSize("10");
        getCoachDetailsPresenter.get_coach_details(getSharonDetailsRequest, LOAD_TYPE_REFRESH);
    }

    /**
     * 关注用户成功
     *
     * @param userFollowResponse
     * @param position
     */
    @Override
    public void UserFollowSuccess(UserFollowResponse userFollowResponse, int position) {
        // The server's value decides the button state: 1 shows it as followed and selected,
        // anything else shows the follow prompt.
        if (userFollowResponse.data == 1) {
            attention.setText("已关注");
            attention.setSelected(true);
        } else {
            attention.setText("+ 关注");
            attention.setSelected(false);
        }
    }

    /**
     * 关注用户失败
     *
     * @param message
     */
    @Override
    public void UserFollowFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 海报地址请求成功
     *
     * @param coachPosterResponse
     */
    @Override
    public void CoachPosterSuccess(CoachPosterResponse coachPosterResponse) {
        // Storage permission is requested before the poster is shown. RxPermissions emits true
        // here only when both permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The returned data is stored as the poster's QR code address before
                            // the dialog builds the poster.
                            posterShareBean.setTwo_code_url(coachPosterResponse.getData());
                            DialogUI.getInstance().posterDialog(CoachV2DetailsActivity.this, new DialogUI.PosterListener() {
                                @Override
                                public void onPosterListener(int type, PosterShareBean posterShareBean, Bitmap bitmap, Dialog dialog) {
                                    // The page background is made fully opaque again before
                                    // whichever choice the poster dialog reports is handled.
                                    CalculatePopWindowPos.bgAlpha(1.0f, CoachV2DetailsActivity.this);
                                    switch (type) {
                                        // Type 1 saves the poster bitmap to the device and closes
                                        // the dialog. If saving throws, the trace is printed and
                                        // the dialog stays open.
                                        case 1:
                                            try {
                                                BitmapUtils.saveToLocal(bitmap, CoachV2DetailsActivity.this);
                                                dialog.cancel();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        // Types 2 and 3 both close the dialog and pass the poster
                                        // bitmap to WeChatShareLink, with true for type 2 and
                                        // false for type 3.
                                        case 2:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CoachV2DetailsActivity.this, shareBean).shared(true);
                                            break;
                                        case 3:
                                            shareBean.setBitmap(bitmap);
                                            dialog.cancel();
                                            new WeChatShareLink(CoachV2DetailsActivity.this, shareBean).shared(false);
                                            break;
                                    }
                                }
                            }, posterShareBean).show();
                        } else {
                            // When permission is refused, the user is told to turn on storage
                            // access in the system settings.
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
     * 海报地址请求失败
     *
     * @param message
     */
    @Override
    public void CoachPosterFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * 导师详情请求成功
     *
     * @param coachV2DetailsResponse
     */
    @Override
    public void CoachV2DetailsSuccess(CoachV2DetailsResponse coachV2DetailsResponse) {
        coachV2DetailsResponse.getData().getUser().getInfo().getName();
    }

    /**
     * 导师详情请求失败
     *
     * @param message
     */
    @Override
    public void CoachV2DetailsFailed(String message) {
        ToastUtils.showToast(message);
    }

    public class JavaFuckJSInterface {
        @JavascriptInterface
        public void addComment(String id, String type) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            startActivity(CommentActivity.class, intent);
        }


        @JavascriptInterface
        public void chat(String id, String coachName) {
            Intent intent = new Intent(CoachV2DetailsActivity.this, ChatContentActivity.class);
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(id);
            chatInfo.setChatName(coachName);
            intent.putExtra("kit_userInfo", chatInfo);
            startActivity(intent);
        }

        @JavascriptInterface
        public void myPage(String id) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            startActivity(MineCenterActivtity.class, intent);
        }

        @JavascriptInterface
        public void coachInfo(String name) {
            tv_name.setText(name);
        }
    }
}
