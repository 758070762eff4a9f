/*
 * Loads a coach's comments page by page and keeps a local list in step with like and delete
 * results, so rows change without a reload. init creates three presenters with this fragment as
 * their view, then the adapter, and only then calls notifyDate, so the presenters exist before the
 * first request. Each request goes out through a presenter and comes back through the matching
 * Success or Failed callback, carrying back the page or list positions that were sent. The
 * fragment and the adapter share the data list, and page holds the next page to ask for.
 */
package com.weldeto.app.android.fragment.coach_details;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.adapter.CoachV2DetailsCommentListAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.CoachCommentDeletePresenter;
import com.weldeto.app.android.rxjava.presenter.CoachV2CommentLikePresenter;
import com.weldeto.app.android.rxjava.presenter.CoachV2DetailsCommentPresenter;
import com.weldeto.app.android.rxjava.request.CoachV2CommentDeleteRequest;
import com.weldeto.app.android.rxjava.request.CoachV2CommentLikeRequest;
import com.weldeto.app.android.rxjava.request.CoachV2DetailsCommentRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachV2CommentLikeResponse;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsCommentResponse;
import com.weldeto.app.android.rxjava.view.CoachDetailsCommentPageView;
import com.weldeto.app.android.rxjava.view.CoachV2CommentDeleteView;
import com.weldeto.app.android.rxjava.view.CoachV2CommentLikeView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

/**
 * The "评价" tab of the coach details page: the comments left on the coach (argument "id", the
 * coach's user id), 10 per page with load-more, each with its replies. A comment can be liked;
 * its author or the coach can delete it or a reply after confirming; a tap on an avatar opens
 * that user's page. The page calls notifyDate() on refresh to reload from the first page.
 */
public class CoachCommentFragment extends BaseFragment implements CoachDetailsCommentPageView, CoachV2CommentLikeView, CoachV2CommentDeleteView, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.not_data_layout)
    RelativeLayout not_data_layout;

    /**
     * The coach's user id from the "id" argument, or empty when there are no arguments; sent with
     * every page request and given to the adapter for the delete rule.
     */
    private String coachId;
    /**
     * Next page to request.
     */
    private int page = 1;
    /**
     * After a first page arrives, setNewData hands this same list object to the adapter, so later
     * appends and removals here only need a notify call.
     */
    private List<CoachV2DetailsCommentResponse.DataBean.ItemsBean> data;
    private CoachV2DetailsCommentListAdapter commentListAdapter;
    private CoachV2DetailsCommentPresenter coachV2DetailsCommentPresenter;
    private CoachV2CommentLikePresenter coachV2CommentLikePresenter;
    private CoachCommentDeletePresenter coachCommentDeletePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coach_comment;
    }

    @Override
    protected void init() {
        coachId = getArguments() != null ? getArguments().getString("id") : "";
        coachV2DetailsCommentPresenter = new CoachV2DetailsCommentPresenter();
        coachV2DetailsCommentPresenter.setCoachDetailsCommentPageView(this);
        coachV2CommentLikePresenter = new CoachV2CommentLikePresenter();
        coachV2CommentLikePresenter.setCoachV2CommentLikeView(this);
        coachCommentDeletePresenter = new CoachCommentDeletePresenter();
        coachCommentDeletePresenter.setCoachV2CommentDeleteView(this);

        // Pull-to-refresh is off, so a reload only comes from notifyDate; the bottom load-more
        // drives paging through onLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        data = new ArrayList<>();
        commentListAdapter = new CoachV2DetailsCommentListAdapter(data, getContext(), new CoachV2DetailsCommentListAdapter.OnlineCoachingNeedsCallback() {
            @Override
            public void chat_layout_listener(String id, String type, int mainPossition) {
                CoachV2CommentLikeRequest request = new CoachV2CommentLikeRequest();
                request.setCommentId(id);
                coachV2CommentLikePresenter.coach_v2_comment_like(request, id, mainPossition);
            }

            @Override
            public void img_onclick(String id) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                startActivity(MineCenterActivtity.class, intent);
            }

            @Override
            public void delete_child_click(String id, String type, int mainPossition, int replyPosition) {
                confirmDelete(id, mainPossition, replyPosition);
            }
        });
        // The coach may delete any comment on the own page; others only their own.
        commentListAdapter.setSharon_id(coachId);
        // The delete button on a top-level comment: the adapter position is also the index in
        // data, and -1 marks that the whole comment goes, not a reply.
        commentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete_btn) {
                    confirmDelete(data.get(position).getId(), position, -1);
                }
            }
        });
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(commentListAdapter);
        notifyDate();
    }

    /**
     * Reloads the comments from the first page.
     */
    public void notifyDate() {
        // Back to 1 so CoachDetailsCommentPageSuccess replaces the list instead of appending to
        // it.
        page = 1;
        loadPage();
    }

    /**
     * Requests the page held in page, ten items at a time; the page number is also passed on its
     * own so the success callback knows which page it answers.
     */
    private void loadPage() {
        CoachV2DetailsCommentRequest request = new CoachV2DetailsCommentRequest();
        request.setId(coachId);
        request.setPage("" + page);
        request.setPageSize("10");
        coachV2DetailsCommentPresenter.coach_details_comment_page(request, page);
    }

    /**
     * replyPosition -1 deletes the comment at position, otherwise that reply of it.
     */
    private void confirmDelete(final String commentId, final int position, final int replyPosition) {
        // The delete request is sent from onNagtiveListener, which also dismisses the dialog;
        // onPositiveListener does nothing here, so that choice sends no request. position and
        // replyPosition travel with the request and come back in CoachV2CommentDeleteSuccess.
        DialogUI.getInstance().DeleteSharonDialog(getContext(), new DialogUI.DialogListener() {
            @Override
            public void onNagtiveListener(Dialog dialog) {
                CoachV2CommentDeleteRequest request = new CoachV2CommentDeleteRequest();
                request.setCommentId(commentId);
                coachCommentDeletePresenter.coach_v2_comment_delete(request, position, replyPosition);
                dialog.dismiss();
            }

            @Override
            public void onPositiveListener(Dialog dialog) {
            }
        }).show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadPage();
    }

    @Override
    public void CoachDetailsCommentPageSuccess(CoachV2DetailsCommentResponse response, int page) {
        // A missing data or items block counts as an empty page.
        List<CoachV2DetailsCommentResponse.DataBean.ItemsBean> items = response.getData() != null && response.getData().getItems() != null
                ? response.getData().getItems() : new ArrayList<CoachV2DetailsCommentResponse.DataBean.ItemsBean>();
        if (page == 1) {
            // Page 1 replaces everything, which also drops comments left over from before a
            // reload.
            data = items;
            commentListAdapter.setNewData(data);
            commentListAdapter.notifyDataSetChanged();
        } else {
            data.addAll(items);
            // Example: 10 items shown and a second page of 4 give data size 14, so rows 10 to 13
            // are inserted.
            commentListAdapter.notifyItemRangeInserted(data.size() - items.size(), items.size());
        }
        // Uses the page that was answered, not the field, so the next request follows on from it.
        this.page = page + 1;
        // Stops the load-more indicator; the failure callback does the same.
        mRefreshLayout.finishLoadMore();
        // A page shorter than 10 is the last one.
        mRefreshLayout.setEnableLoadMore(items.size() >= 10);
        // The empty-state view shows only when no comment is left in the list.
        not_data_layout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void CoachDetailsCommentPageFailed(String errorMessage) {
        // The list and page stay as they were.
        mRefreshLayout.finishLoadMore();
        ToastUtils.showToast(errorMessage);
    }

    @Override
    public void CoachV2CommentLikeSuccess(CoachV2CommentLikeResponse coachLikeResponse, String coachId, int pos) {
        // data 0 means the comment is now unliked, anything else liked; the count follows.
        CoachV2DetailsCommentResponse.DataBean.ItemsBean item = data.get(pos);
        boolean liked = coachLikeResponse.getData() != 0;
        item.setIsLike(liked);
        // Example: 5 likes and a nonzero data give 6 and liked; data 0 gives 4 and not liked.
        item.setLikeNum(liked ? item.getLikeNum() + 1 : item.getLikeNum() - 1);
        commentListAdapter.notifyItemChanged(pos);
    }

    @Override
    public void CoachV2CommentLikeFailed(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }

    @Override
    public void CoachV2CommentDeleteSuccess(BaseResponse response, int position, int isreply) {
        // -1 means a whole comment was deleted; any other value is the index of the deleted reply
        // inside that comment's replies.
        if (isreply == -1) {
            data.remove(position);
            commentListAdapter.notifyItemRemoved(position);
        } else {
            data.get(position).getReplies().remove(isreply);
            // The comment row stays and is redrawn without the reply.
            commentListAdapter.notifyItemChanged(position);
        }
        // Only removing a top-level comment can empty the list.
        not_data_layout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void CoachV2CommentDeleteFailed(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }
}
