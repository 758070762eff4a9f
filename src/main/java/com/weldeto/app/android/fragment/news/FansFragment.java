/*
 * Shows the users who follow the current user as a paged list with pull-to-refresh and load-more,
 * and lets each row toggle following that user. Paging works like the comment list: each request
 * carries a load type that the list presenter echoes back, a success advances the shared page
 * counter and either appends or replaces rows, and onRefresh resets the counter to 1. A follow tap
 * goes from the adapter callback to a second presenter together with the row position, and the
 * follow result is written back into that row.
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
import com.weldeto.app.android.adapter.FansListAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.GetUserFansListPresenter;
import com.weldeto.app.android.rxjava.presenter.UserFollowPresenter;
import com.weldeto.app.android.rxjava.request.GetUserFansListRequest;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.response.GetUserFansListResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.view.GetUserFansListView;
import com.weldeto.app.android.rxjava.view.UserFollowView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FansFragment extends BaseFragment implements GetUserFansListView, UserFollowView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.not_data_layout)
    RelativeLayout not_data_layout;
    /**
     * Next page to request; each successful list response advances it by one.
     */
    private int page = 1;
    /**
     * Tags passed with each list request and returned in GetUserFansListSuccess, where they pick
     * append or replace.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    GetUserFansListPresenter getUserFansListPresenter;
    UserFollowPresenter userFollowPresenter;
    List<GetUserFansListResponse.DataBean.ItemsBean> data;
    FansListAdapter fansListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_fans;
    }

    @Override
    protected void init() {
        // Both presenters are created and bound to this view before the first request and before
        // any row can be tapped.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), android.widget.LinearLayout.VERTICAL, false);
        data = new ArrayList<>();

        list.setLayoutManager(linearLayoutManager);
        fansListAdapter = new FansListAdapter(data, getContext(), new FansListAdapter.get_price() {
            @Override
            public void get_price(String id, int position) {
                // The row's position travels with the follow request and comes back in
                // UserFollowSuccess, which is how the result finds its row.
                UserFollowRequest userFollowRequest = new UserFollowRequest();
                userFollowRequest.setUserId(id);
                userFollowPresenter.user_follow(userFollowRequest, position);
            }
        });
        list.setAdapter(fansListAdapter);
        GetUserFansListRequest getUserFansListRequest = new GetUserFansListRequest();
        getUserFansListRequest.setPage("1");
        getUserFansListRequest.setPageSize("10");
        // The initial load uses the refresh type, so its rows replace the empty list and page
        // becomes 2.
        getUserFansListPresenter.get_user_fans_list(getUserFansListRequest, LOAD_TYPE_REFRESH);
    }

    public void initPresenter() {
        getUserFansListPresenter = new GetUserFansListPresenter();
        getUserFansListPresenter.setGetUserFansListView(this);
        userFollowPresenter = new UserFollowPresenter();
        userFollowPresenter.setUserFollowView(this);
    }

    @Override
    public void GetUserFansListSuccess(GetUserFansListResponse baseResponse, int type) {
        // Incremented before either branch; after the first page arrives, page is 2, which is the
        // value onLoadMore requests next.
        page++;
        if (type == LOAD_TYPE_MORE) {
            data.addAll(baseResponse.getData().getItems());
            // The start index is the old size: with 10 rows shown and 10 received, the size
            // becomes 20, so rows 10 to 19 are announced as inserted.
            fansListAdapter.notifyItemRangeInserted(data.size() - baseResponse.getData().getItems().size(), baseResponse.getData().getItems().size());
        } else {
            // The field is pointed at the response's list, which the adapter also receives, so
            // later appends and follow updates act on this list.
            data = baseResponse.getData().getItems();
            fansListAdapter.setNewData(data);
            list.scrollToPosition(0);
            fansListAdapter.notifyDataSetChanged();
        }
        // Both gestures share this callback, so both animations are finished.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Uses the size of the page just returned, so fewer than 10 rows in it disables load-more.
        if (baseResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Only a first-page response leaves page at 2, so the empty view appears just when page 1
        // has no rows.
        if (page == 2 && baseResponse.getData().getItems().size() == 0) {
            not_data_layout.setVisibility(View.VISIBLE);
        } else {
            not_data_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetUserFansListFailed(String message) {
        // page is not advanced on failure, so a retry asks for the same page.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.showToast(message);
    }

    @Override
    public void UserFollowSuccess(UserFollowResponse userFollowResponse, int position) {
        // A response value of 0 marks the user as not followed and any other value as followed,
        // and only that row is redrawn. The position is the row index at tap time, so it matches
        // only while the list has not been replaced in between.
        data.get(position).setIsFollow(userFollowResponse.getData() == 0 ? false : true);
        fansListAdapter.notifyItemChanged(position);
    }

    @Override
    public void UserFollowFailed(String message) {
        // The row is left as it was, so the follow state shown does not change.
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GetUserFansListRequest getWithdrawHistoryListRequest = new GetUserFansListRequest();
        getWithdrawHistoryListRequest.setPage("" + page);
        getWithdrawHistoryListRequest.setPageSize("10");
        getUserFansListPresenter.get_user_fans_list(getWithdrawHistoryListRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restart from the first page; the success callback replaces the rows and moves page to 2.
        page = 1;
        GetUserFansListRequest getWithdrawHistoryListRequest = new GetUserFansListRequest();
        getWithdrawHistoryListRequest.setPage("" + page);
        getWithdrawHistoryListRequest.setPageSize("10");
        getUserFansListPresenter.get_user_fans_list(getWithdrawHistoryListRequest, LOAD_TYPE_REFRESH);
    }
}
