/*
 * Lists the reward records for the current room, fetched once in init and again on each
 * pull-to-refresh. Requests go through RewardRecordPresenter, which reports back via
 * RewardRecordSuccess or RewardRecordFailed. Each success replaces the adapter's data with the
 * returned items, and an empty result shows the inflated empty view. Load-more is disabled, so
 * there is no paging, and both callbacks stop the refresh spinner.
 */
package com.weldeto.app.android.activity.live.fragment;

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
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.RewardRecordAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.RewardRecordPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterPresenter;
import com.weldeto.app.android.rxjava.request.RewardRecordRequest;
import com.weldeto.app.android.rxjava.response.RewardRecordResponse;
import com.weldeto.app.android.rxjava.view.RewardRecordView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardRecordFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, RewardRecordView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    SquareRankMasterInfoPresenter squareRankMasterInfoPresenter;
    SquareRankMasterPresenter squareRankMasterPresenter;
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    private int page=1;
    RewardRecordPresenter rewardRecordPresenter;
    List<RewardRecordResponse.DataBean.ItemsBean> date;
    RewardRecordAdapter myRewardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward_record;
    }

    @Override
    protected void init() {
        // The presenter must be created before the request at the end of init uses it.
        initPresenter();

        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // onLoadMore does nothing, so load-more stays off and every fetch returns the full record
        // list.
        mRefreshLayout.setEnableLoadMore(false);

        date = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        date = new ArrayList<>();
        list.setLayoutManager(linearLayoutManager);
        myRewardAdapter = new RewardRecordAdapter(date, getContext());
        // Inflated against the list's parent for layout params but not attached; the adapter
        // displays it whenever it has no items.
        View emptyView = LayoutInflater.from(getActivity())
                .inflate(R.layout.recyclerview_reward_empty, (ViewGroup) list.getParent(), false);
        myRewardAdapter.setEmptyView(emptyView);
        list.setAdapter(myRewardAdapter);
        list.setNestedScrollingEnabled(false);

        RewardRecordRequest myRewardListRequest = new RewardRecordRequest();
        // The room id comes from the session when the request is built, so room info must already
        // be present.
        myRewardListRequest.setId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        rewardRecordPresenter.reward_record(myRewardListRequest);
    }


    /**
     * Hooks this fragment up as the presenter's view so results come back to the two callbacks
     * below.
     */
    public void initPresenter(){
        rewardRecordPresenter = new RewardRecordPresenter();
        rewardRecordPresenter.setRewardRecordView(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Repeats the init request; the result replaces the displayed records instead of adding to
     * them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RewardRecordRequest myRewardListRequest = new RewardRecordRequest();
        myRewardListRequest.setId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        rewardRecordPresenter.reward_record(myRewardListRequest);
    }

    @Override
    public void RewardRecordSuccess(RewardRecordResponse rewardRecordResponse) {

        // date now points at the response's item list, the same list the adapter is given.
        date = rewardRecordResponse.getData().getItems();
        myRewardAdapter.setNewData(date);
        myRewardAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void RewardRecordFailed(String msg) {
        ToastUtils.showToast(msg);
        // Stopping the refresh on failure as well lets the user pull again instead of leaving the
        // spinner running.
        mRefreshLayout.finishRefresh();
    }
}
