/*
 * Shows the current user's comments as a paged list with pull-to-refresh and load-more. init makes
 * this fragment the listener of the refresh layout and the view of the presenter, sets the adapter
 * over an empty list, and then asks for page 1 as a refresh. Each request carries a load type,
 * which the presenter passes back to GetUserCommentListSuccess; that callback appends rows for
 * load-more and replaces them for refresh. The listeners and the success callback share the page
 * field: each success moves it to the next page to ask for, and onRefresh resets it to 1.
 */
package com.weldeto.app.android.fragment.news;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.CommentListAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.GetUserCommentListPresenter;
import com.weldeto.app.android.rxjava.request.GetUserCommentListRequest;
import com.weldeto.app.android.rxjava.response.GetUserCommentListResponse;
import com.weldeto.app.android.rxjava.view.GetUserCommentListView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment implements GetUserCommentListView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.not_data_layout)
    RelativeLayout not_data_layout;
    /**
     * Next page number to request; it starts at 1 and each successful response advances it.
     */
    private int page = 1;
    /**
     * Load-type tags are sent with each request and echoed back in the success callback, where
     * they choose between appending and replacing rows.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    GetUserCommentListPresenter getUserCommentListPresenter;
    List<GetUserCommentListResponse.DataBean.ItemsBean> data;
    CommentListAdapter commentListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_comment;
    }

    @Override
    protected void init() {
        // The presenter must exist before the first request at the end of init, so it is built
        // first.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        data = new ArrayList<>();

        list.setLayoutManager(linearLayoutManager);
        commentListAdapter = new CommentListAdapter(data, getContext(), new CommentListAdapter.get_price() {
            @Override
            public void get_price(String id) {
            }
        });
        list.setAdapter(commentListAdapter);
        // The first load uses the refresh type, so its result replaces the empty list and page is
        // 2 afterwards.
        GetUserCommentListRequest getUserFansListRequest = new GetUserCommentListRequest();
        getUserFansListRequest.setPage("1");
        getUserFansListRequest.setPageSize("10");
        getUserCommentListPresenter.get_user_comment_list(getUserFansListRequest, LOAD_TYPE_REFRESH);
    }

    public void initPresenter() {
        getUserCommentListPresenter = new GetUserCommentListPresenter();
        getUserCommentListPresenter.setGetUserCommentListView(this);
    }

    @Override
    public void GetUserCommentListSuccess(GetUserCommentListResponse baseResponse, int type) {
        // Advanced before the branch, so after the first page arrives page is 2, which is the
        // value onLoadMore sends next.
        page++;
        if (type == LOAD_TYPE_MORE) {
            data.addAll(baseResponse.getData().getItems());
            // The inserted range starts after the old rows: with 10 rows shown and 4 received, the
            // size becomes 14 and rows 10 to 13 are announced.
            commentListAdapter.notifyItemRangeInserted(data.size() - baseResponse.getData().getItems().size(), baseResponse.getData().getItems().size());
        } else {
            // The field now points at the response's list, which is also handed to the adapter, so
            // later load-more appends go into this list.
            data = baseResponse.getData().getItems();
            commentListAdapter.setNewData(data);
            list.scrollToPosition(0);
            commentListAdapter.notifyDataSetChanged();
        }

        // Both are finished because this callback serves both gestures and does not track which
        // one started the request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Compares against the page just received: a page of fewer than 10 items turns load-more
        // off; a full page keeps it on.
        if (baseResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }


        // page is 2 only right after a first-page response, so the empty view shows when page 1
        // came back with no rows; any other response hides it.
        if (page == 2 && baseResponse.getData().getItems().size() == 0) {
            not_data_layout.setVisibility(View.VISIBLE);
        } else {
            not_data_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetUserCommentListFailed(String message) {
        // Stops both spinners and leaves page unchanged, so the next load-more asks for the same
        // page again.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GetUserCommentListRequest getUserFansListRequest = new GetUserCommentListRequest();
        getUserFansListRequest.setPage("" + page);
        getUserFansListRequest.setPageSize("10");
        getUserCommentListPresenter.get_user_comment_list(getUserFansListRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset so the request asks for page 1; the success callback then moves page to 2.
        page = 1;
        GetUserCommentListRequest getUserFansListRequest = new GetUserCommentListRequest();
        getUserFansListRequest.setPage("" + page);
        getUserFansListRequest.setPageSize("10");
        getUserCommentListPresenter.get_user_comment_list(getUserFansListRequest, LOAD_TYPE_REFRESH);
    }
}
