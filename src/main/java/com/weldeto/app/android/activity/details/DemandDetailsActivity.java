/*
 * Shows one demand with its author, labels, like state and a paged list of replies. The user can
 * like the demand or a reply, reply to either, open the author's profile, or chat with the author.
 * Loads from DemandDetailsPresenter arrive in DemandDetailsSuccess, which fills the header and
 * then replaces or appends to data, the list the adapter shows. page, replyId and the cached
 * demandDetailsResponse are shared across callbacks: page advances on each successful load,
 * replyId chooses what a sent reply answers, and the like callbacks edit the cached response and
 * the list in place. A successful reply reloads from page 1.
 */
package com.weldeto.app.android.activity.details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.adapter.CoachHotListLabelsAdapter;
import com.weldeto.app.android.adapter.DemandDetailsListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CoachLikePresenter;
import com.weldeto.app.android.rxjava.presenter.CoachReplyLikePresenter;
import com.weldeto.app.android.rxjava.presenter.DemandCommentReplyPresenter;
import com.weldeto.app.android.rxjava.presenter.DemandDetailsPresenter;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachReplyLikeRequest;
import com.weldeto.app.android.rxjava.request.DemandCommentReplyRequest;
import com.weldeto.app.android.rxjava.request.DemandCommentReplyView;
import com.weldeto.app.android.rxjava.request.DemandDetailsRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.response.DemandDetailsResponse;
import com.weldeto.app.android.rxjava.view.CoachLikeView;
import com.weldeto.app.android.rxjava.view.CoachReplyLikeView;
import com.weldeto.app.android.rxjava.view.DemandDetailsView;
import com.weldeto.app.android.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DemandDetailsActivity extends BaseActivity implements DemandDetailsView, CoachLikeView, OnLoadMoreListener, OnRefreshListener, DemandCommentReplyView, CoachReplyLikeView {
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tabs)
    RecyclerView tabs;
    @BindView(R.id.head_pic)
    CircleImageView head_pic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.leave_message)
    TextView leave_message;
    @BindView(R.id.like_icon)
    ImageView like_icon;
    @BindView(R.id.like_count)
    TextView like_count;
    @BindView(R.id.demand_list)
    RecyclerView demand_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.chat_btn)
    ImageView chat_btn;
    @BindView(R.id.send_message)
    EditText send_message;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_layout)
    ConstraintLayout headLayout;

    /**
     * Holds the last successful load and is null until the first one arrives; like_layout checks
     * for that before using it.
     */
    DemandDetailsPresenter demandDetailsPresenter;
    DemandDetailsListAdapter demandDetailsListAdapter;
    CoachLikePresenter coachLikePresenter;
    DemandDetailsResponse demandDetailsResponse;
    CoachReplyLikePresenter coachReplyLikePresenter;

    /**
     * Backs the adapter. A refresh replaces it with the response's reply list and hands that same
     * list to the adapter, so later load-more appends reach the adapter without another
     * setNewData.
     */
    List<DemandDetailsResponse.DataBean.RepliesBean> data;

    DemandCommentReplyPresenter demandCommentReplyPresenter;

    /**
     * Empty means a comment on the demand itself; otherwise it holds the id of the reply being
     * answered. A reply's chat_layout sets it, the header chat_layout clears it, and both send
     * results clear it.
     */
    String replyId = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_demand_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {

    }

    @Override
    public void initView() {
        initPresenter();
        // Caps a typed reply at 200 characters.
        send_message.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // First page of 10 replies, loaded as a refresh so the header and list are filled from
        // scratch. page stays 1 here and becomes 2 on success.
        DemandDetailsRequest demandDetailsRequest = new DemandDetailsRequest();
        demandDetailsRequest.setRequestId(getIntent().getStringExtra("id"));
        demandDetailsRequest.setPage("1");
        demandDetailsRequest.setPageSize("10");
        demandDetailsPresenter.demand_details(demandDetailsRequest, LOAD_TYPE_REFRESH);
        data = new ArrayList<>();
        demandDetailsListAdapter = new DemandDetailsListAdapter(data, this);
        // The reply list does not scroll on its own, which leaves scrolling to the views around
        // it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return false;
            }
        };
        // The parent is passed only for layout params, since attachToRoot is false; the adapter
        // shows this view while data is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) demand_list.getParent(), false);
        demandDetailsListAdapter.setEmptyView(emptyView);
        demandDetailsListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        demandDetailsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A reply's like row sends that reply's id and its position, so the success
                    // callback can update the same row.
                    case R.id.like_layout:
                        CoachReplyLikeRequest coachLikeRequest = new CoachReplyLikeRequest();
                        // Reads the reply from data, the list shown, which holds every loaded page.
                        coachLikeRequest.setRequestReplyId(data.get(position).getId());
                        coachReplyLikePresenter.coach_like(coachLikeRequest, data.get(position).getId(), position);
                        break;
                    // Replying to a reply: its id is kept for send_btn, and the keyboard opens on
                    // the input.
                    case R.id.chat_layout:
                        replyId = data.get(position).getId();
                        send_message.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(send_message, InputMethodManager.SHOW_IMPLICIT);
                        send_message.performClick();
                        break;
                    default:
                        break;
                }
            }
        });
        demand_list.setLayoutManager(linearLayoutManager);
        demand_list.setAdapter(demandDetailsListAdapter);
    }


    private void initPresenter() {
        demandDetailsPresenter = new DemandDetailsPresenter();
        demandDetailsPresenter.setDemandDetailsView(this);
        coachLikePresenter = new CoachLikePresenter();
        coachLikePresenter.setCoachLikeView(this);
        coachReplyLikePresenter = new CoachReplyLikePresenter();
        coachReplyLikePresenter.setCoachReplyLikeView(this);
        demandCommentReplyPresenter = new DemandCommentReplyPresenter();
        demandCommentReplyPresenter.setDemandCommentReplyView(this);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.like_layout)
    public void like_layout() {
        // Taps before the first load are ignored, because the demand id comes from the cached
        // response.
        if (demandDetailsResponse == null) {
            return;
        }
        CoachLikeRequest coachLikeRequest = new CoachLikeRequest();
        coachLikeRequest.setRequestId(demandDetailsResponse.getData().getId());
        // -1 marks the demand itself rather than a reply; the like callbacks branch on it.
        coachLikePresenter.coach_like(coachLikeRequest, demandDetailsResponse.getData().getId(), -1);
    }

    /**
     * Next page to request. It is 1 before any load and is incremented on every successful load of
     * either type, so after page 1 loads, load-more asks for page 2.
     */
    private int page = 1;
    /**
     * DemandDetailsSuccess compares the type it receives with LOAD_TYPE_MORE to append; any other
     * value replaces the list.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    public void DemandDetailsSuccess(DemandDetailsResponse demandDetailsResponse, int type) {
        // Cached for like_layout, send_btn, head_pic and name, which read the demand id or the
        // author from it.
        this.demandDetailsResponse = demandDetailsResponse;
        // count and leave_message both show the total reply count.
        count.setText("" + demandDetailsResponse.getData().getAllReplyNum());
        tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabs.setAdapter(new CoachHotListLabelsAdapter(demandDetailsResponse.getData().getLabels(), this));
        Glide.with(this).load(demandDetailsResponse.getData().getImageUrl()).into(head_pic);
        name.setText(demandDetailsResponse.getData().getUserName());
        time.setText(demandDetailsResponse.getData().getDate());
        content.setText(demandDetailsResponse.getData().getContent());
        leave_message.setText("" + demandDetailsResponse.getData().getAllReplyNum());
        // 0 shows the offline chat icon and 1 the online one; any other value keeps whatever icon
        // is already set.
        switch (demandDetailsResponse.getData().getOnlineStatus()) {
            case 0:
                chat_btn.setImageResource(R.mipmap.look_coach_chat_offline_icon);
                break;
            case 1:
                chat_btn.setImageResource(R.mipmap.look_coach_chat_icon);
                break;
            default:
                break;
        }
        // The chat button is shown only to a coach who is not the demand's author.
        if (SpManager.getInstence().getUserInfoDetails().isIsCoach() && !SpManager.getInstence().getUserInfoDetails().getId().equals(demandDetailsResponse.getData().getUserId())) {
            chat_btn.setVisibility(View.VISIBLE);
        } else {
            chat_btn.setVisibility(View.GONE);
        }
        // The listener captures this load's response parameter and is set again on every load, so
        // the chat always targets the author from the latest load.
        chat_btn.setOnClickListener(view -> {
            Intent intent = new Intent(DemandDetailsActivity.this, ChatContentActivity.class);

            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            // The chat target id is the author's getUserId().
            chatInfo.setId(demandDetailsResponse.getData().getUserId());
            chatInfo.setChatName(demandDetailsResponse.getData().getUserName());

            intent.putExtra("kit_userInfo", chatInfo);
            startActivity(intent);
        });
        // A liked demand gets the filled icon and orange count, an unliked one the plain icon and
        // grey count; the like callbacks switch between the same pairs.
        if (demandDetailsResponse.getData().isIsLike()) {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon_pre);
            like_count.setTextColor(Color.parseColor("#FF6622"));
        } else {
            like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon);
            like_count.setTextColor(Color.parseColor("#828282"));
        }
        // Zero likes shows the text 赞 instead of a number; 3 likes shows 3.
        like_count.setText(demandDetailsResponse.getData().getLikeNum() == 0 ? "赞" : "" + demandDetailsResponse.getData().getLikeNum());
        // Counts every successful load, refreshes included. A failure leaves page alone, so a
        // retry asks for the same page.
        page++;
        if (type == LOAD_TYPE_MORE) {
            data.addAll(demandDetailsResponse.getData().getReplies());
            // The range starts at the old size: with 10 rows shown and 10 new ones, data grows to
            // 20 and rows 10 to 19 are inserted.
            demandDetailsListAdapter.notifyItemRangeInserted(data.size() - demandDetailsResponse.getData().getReplies().size(), demandDetailsResponse.getData().getReplies().size());
        } else {
            // A refresh swaps in the new list and jumps back to the top.
            data = demandDetailsResponse.getData().getReplies();
            demandDetailsListAdapter.setNewData(data);
            demand_list.scrollToPosition(0);
            demandDetailsListAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A page shorter than 10 is treated as the last: 7 replies turns load-more off, while
        // exactly 10 keeps it on.
        if (demandDetailsResponse.getData().getReplies().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @OnClick(R.id.send_btn)
    public void send_btn() {
        // An empty input only shows a toast; the input is cleared in both cases.
        if (send_message.getText().toString().isEmpty()) {
            ToastUtils.showToast("消息不能为空");
        } else {
            DemandCommentReplyRequest demandCommentReplyRequest = new DemandCommentReplyRequest();
            demandCommentReplyRequest.setRequestId(demandDetailsResponse.getData().getId());
            // An empty replyId comments on the demand; a non-empty one answers that reply.
            demandCommentReplyRequest.setRequestReplyId(replyId);
            demandCommentReplyRequest.setContent(send_message.getText().toString());
            demandCommentReplyPresenter.demand_comment_reply(demandCommentReplyRequest);
        }
        send_message.setText("");
    }


    /**
     * The header reply button clears replyId, so the next send comments on the demand itself.
     */
    @OnClick(R.id.chat_layout)
    public void chat_layout() {
        send_message.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(send_message, InputMethodManager.SHOW_IMPLICIT);
        send_message.performClick();
        replyId = "";
    }

    @Override
    public void DemandDetailsFailed(String errorMessage) {
        ToastUtils.showToast(errorMessage);
        // Both spinners are ended so a failed refresh or load-more does not stay in progress; page
        // is not changed.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void CoachLikeSuccess(CoachLikeResponse baseResponse, String id, int position) {
        // -1 is what like_layout passes for the demand. The local flag flips and the count moves
        // by one: 5 and liked becomes 4 and unliked, 0 and unliked becomes 1 and liked.
        if (position == -1) {
            if (demandDetailsResponse.getData().isIsLike()) {
                demandDetailsResponse.getData().setIsLike(false);
                like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon);
                like_count.setTextColor(Color.parseColor("#828282"));
                demandDetailsResponse.getData().setLikeNum(demandDetailsResponse.getData().getLikeNum() - 1);
                like_count.setText(demandDetailsResponse.getData().getLikeNum() == 0 ? "赞" : "" + demandDetailsResponse.getData().getLikeNum());
            } else {
                demandDetailsResponse.getData().setIsLike(true);
                like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon_pre);
                like_count.setTextColor(Color.parseColor("#FF6622"));
                demandDetailsResponse.getData().setLikeNum(demandDetailsResponse.getData().getLikeNum() + 1);
                like_count.setText(demandDetailsResponse.getData().getLikeNum() == 0 ? "赞" : "" + demandDetailsResponse.getData().getLikeNum());
            }

        } else {
            // For a reply, the server value decides: a nonzero getData means liked and adds one,
            // while zero means unliked and subtracts one.
            data.get(position).setIsLike(baseResponse.getData() != 0);
            data.get(position).setLikeNum(baseResponse.getData() == 0 ? (data.get(position).getLikeNum() - 1) : data.get(position).getLikeNum() + 1);
            demandDetailsListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void CoachLikeFailed(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        DemandDetailsRequest demandDetailsRequest = new DemandDetailsRequest();
        demandDetailsRequest.setRequestId(getIntent().getStringExtra("id"));
        // Uses the counter advanced by the last successful load.
        demandDetailsRequest.setPage("" + page);
        demandDetailsRequest.setPageSize("10");
        demandDetailsPresenter.demand_details(demandDetailsRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request; the success callback then moves it to 2.
        page = 1;
        DemandDetailsRequest demandDetailsRequest = new DemandDetailsRequest();
        demandDetailsRequest.setRequestId(getIntent().getStringExtra("id"));
        demandDetailsRequest.setPage("1");
        demandDetailsRequest.setPageSize("10");
        demandDetailsPresenter.demand_details(demandDetailsRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void DemandCommentReplySuccess(BaseResponse baseResponse) {
        // The next reply goes to the demand unless a reply row is picked again.
        replyId = "";
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(send_message.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // 刷新ui
        page = 1;
        DemandDetailsRequest demandDetailsRequest = new DemandDetailsRequest();
        demandDetailsRequest.setRequestId(getIntent().getStringExtra("id"));
        demandDetailsRequest.setPage("1");
        demandDetailsRequest.setPageSize("10");
        demandDetailsPresenter.demand_details(demandDetailsRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void DemandCommentReplyFailed(String errorMessage) {
        // A failed send also forgets the chosen reply, so a retry goes to the demand unless that
        // reply's button is tapped again.
        replyId = "";
        ToastUtils.showToast(errorMessage);
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(send_message.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.head_pic)
    public void head_pic() {
        Intent intent = new Intent();
        // Opens the author's profile by user id, which is read from the cached load.
        intent.putExtra("id", demandDetailsResponse.getData().getUserId());
        startActivity(MineCenterActivtity.class, intent);
    }

    @OnClick(R.id.name)
    public void name() {
        Intent intent = new Intent();
        // Same target as head_pic: the author's profile from the cached load.
        intent.putExtra("id", demandDetailsResponse.getData().getUserId());
        startActivity(MineCenterActivtity.class, intent);
    }


    /**
     * Same rules as CoachLikeSuccess: -1 means the demand, and any other value is a reply index
     * into data.
     */
    @Override
    public void CoachReplyLikeSuccess(CoachLikeResponse baseResponse, String id, int position) {
        if (position == -1) {
            if (demandDetailsResponse.getData().isIsLike()) {
                demandDetailsResponse.getData().setIsLike(false);
                like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon);
                like_count.setTextColor(Color.parseColor("#828282"));
                demandDetailsResponse.getData().setLikeNum(demandDetailsResponse.getData().getLikeNum() - 1);
                like_count.setText(demandDetailsResponse.getData().getLikeNum() == 0 ? "赞" : "" + demandDetailsResponse.getData().getLikeNum());
            } else {
                demandDetailsResponse.getData().setIsLike(true);
                like_icon.setImageResource(R.mipmap.online_coaching_needs_like_icon_pre);
                like_count.setTextColor(Color.parseColor("#FF6622"));
                demandDetailsResponse.getData().setLikeNum(demandDetailsResponse.getData().getLikeNum() + 1);
                like_count.setText(demandDetailsResponse.getData().getLikeNum() == 0 ? "赞" : "" + demandDetailsResponse.getData().getLikeNum());
            }

        } else {
            // Like the demand-like callback, the row's state comes from the server value, not from
            // flipping the local flag.
            data.get(position).setIsLike(baseResponse.getData() != 0);
            data.get(position).setLikeNum(baseResponse.getData() == 0 ? (data.get(position).getLikeNum() - 1) : data.get(position).getLikeNum() + 1);
            demandDetailsListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void CoachReplyLikeFailed(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
