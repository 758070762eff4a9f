/*
 * Shows the reward records for the id passed in the fragment arguments as one unpaged list fetched
 * through RewardRecordPresenter. initParams stores the id; init sets up the list and sends the
 * first request, and pull-to-refresh sends it again, with load-more turned off. Each success
 * replaces the whole list with the response's items and finishes the refresh header.
 */
package com.weldeto.app.android.activity.live.fragment.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.ReviewRewardRecordAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.RewardRecordPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterPresenter;
import com.weldeto.app.android.rxjava.request.RewardRecordRequest;
import com.weldeto.app.android.rxjava.response.RewardRecordResponse;
import com.weldeto.app.android.rxjava.view.RewardRecordView;

import java.util.ArrayList;
import java.util.List;

//赞赏记录
public class ReviewRewardRecordFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, RewardRecordView {

    public ReviewRewardRecordFragment() {
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Id read from the arguments under "id" and sent with every request.
     */
    String sharonId;
    List<RewardRecordResponse.DataBean.ItemsBean> date;
    RewardRecordPresenter rewardRecordPresenter;
    ReviewRewardRecordAdapter myRewardAdapter;
    SquareRankMasterPresenter squareRankMasterPresenter;
    SquareRankMasterInfoPresenter squareRankMasterInfoPresenter;

    private int page = 1;
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_reward_record;
    }

    @Override
    protected void initParams(Bundle args) {
        super.initParams(args);
        // args must be non-null; a missing "id" key leaves sharonId null.
        sharonId = args.getString("id");
    }
    @Override
    protected void init(){
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is off, since the records arrive in one request.
        mRefreshLayout.setEnableLoadMore(false);
        date = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        date = new ArrayList<>();
        list.setLayoutManager(layoutManager);
        myRewardAdapter  = new ReviewRewardRecordAdapter(date, getContext());
        // The empty view is inflated with the list's parent only for layout parameters, not
        // attached, and then handed to the adapter.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_reward_empty, (ViewGroup) list.getParent(), false);
        myRewardAdapter.setEmptyView(emptyView);
        list.setAdapter(myRewardAdapter);
        // Nested scrolling is turned off, so the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        list.setNestedScrollingEnabled(false);
        RewardRecordRequest myRewardListRequest = new RewardRecordRequest();
        myRewardListRequest.setId(sharonId);
        rewardRecordPresenter.reward_record(myRewardListRequest);
    }

    public void initPresenter() {
        rewardRecordPresenter  = new RewardRecordPresenter();
        rewardRecordPresenter.setRewardRecordView(this);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Builds a fresh request with the same id as init; the shown records stay until the
        // response replaces them.
        RewardRecordRequest myRewardListRequest = new RewardRecordRequest();
        myRewardListRequest.setId(sharonId);
        rewardRecordPresenter.reward_record(myRewardListRequest);

    }

    @Override
    public void RewardRecordSuccess(RewardRecordResponse rewardRecordResponse) {
        // The whole list is replaced by the response's items, with no page tracking.
        date = rewardRecordResponse.getData().getItems();
        myRewardAdapter.setNewData(date);
        myRewardAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }


    /**
     * On failure nothing is shown; the refresh header is finished.
     */
    @Override
    public void RewardRecordFailed(String msg) {
        mRefreshLayout.finishRefresh();
    }
}
