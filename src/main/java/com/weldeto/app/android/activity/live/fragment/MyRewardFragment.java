/*
 * Shows the current room's reward list under a total-income header, loading it once during setup
 * and again on each pull-to-refresh. init wires up the refresh layout, adapter and empty view. It
 * then asks MyRewardListPresenter for the list using the room id from LiveSessionManager, and the
 * presenter answers through MyRewardListSuccess or MyRewardListFailed. Load-more is switched off,
 * so each response replaces the whole list, and both callbacks end the refresh spinner.
 */
package com.weldeto.app.android.activity.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.MyRewardAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.MyRewardListPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.SquareRankMasterPresenter;
import com.weldeto.app.android.rxjava.request.MyRewardListRequest;
import com.weldeto.app.android.rxjava.response.MyRewardListResponse;
import com.weldeto.app.android.rxjava.view.MyRewardListView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRewardFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, MyRewardListView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.income)
    TextView income;
    SquareRankMasterInfoPresenter squareRankMasterInfoPresenter;
    SquareRankMasterPresenter squareRankMasterPresenter;
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    @BindView(R.id.income_layout)
    LinearLayout income_layout;
    @BindView(R.id.income_tv)
    TextView income_tv;
    @BindView(R.id.point_layout)
    LinearLayout point_layout;
    String sharonId;
    private int page=1;
    MyRewardListPresenter myRewardListPresenter;
    List<MyRewardListResponse.DataBean.ItemsBean> date;
    MyRewardAdapter myRewardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_reward;
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
    }

    @Override
    protected void init() {
        // The presenter has to exist before the request at the end of init is sent.
        initPresenter();

        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // onLoadMore is empty, and with load-more disabled the list is always fetched whole, with
        // no paging.
        mRefreshLayout.setEnableLoadMore(false);

        date = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        date = new ArrayList<>();
        list.setLayoutManager(linearLayoutManager);
        myRewardAdapter = new MyRewardAdapter(date, getContext());

        // Inflated with the RecyclerView's parent only for layout params, without attaching it;
        // the adapter shows it while its data is empty.
        View emptyView = LayoutInflater.from(getActivity())
                .inflate(R.layout.recyclerview_reward_empty, (ViewGroup) list.getParent(), false);
        myRewardAdapter.setEmptyView(emptyView);

        list.setAdapter(myRewardAdapter);
        // With nested scrolling off, the list does not dispatch nested scroll events to its
        // parent.
        list.setNestedScrollingEnabled(false);

        MyRewardListRequest myRewardListRequest = new MyRewardListRequest();
        // The room id is read when the request is built, so the session's room info must already
        // be set.
        myRewardListRequest.setId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        myRewardListPresenter.my_reward_list(myRewardListRequest);
    }


    /**
     * Registers this fragment as the presenter's view so the success and failure callbacks reach
     * it.
     */
    public void initPresenter(){
        myRewardListPresenter = new MyRewardListPresenter();
        myRewardListPresenter.setMyRewardListView(this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Sends the same request as init; the response replaces the list rather than appending to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MyRewardListRequest myRewardListRequest = new MyRewardListRequest();
        myRewardListRequest.setId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        myRewardListPresenter.my_reward_list(myRewardListRequest);
    }

    @Override
    public void MyRewardListSuccess(MyRewardListResponse myRewardListResponse) {
        // The total arrives as a string; appending the empty string only passes it through as
        // text.
        income.setText(myRewardListResponse.getData().getTotalIncome()+"");
        // A total that parses to zero, such as "0" or "0.00", hides the income header, the income
        // label and the point layout; any other value shows all three.
        if (Double.parseDouble(myRewardListResponse.getData().getTotalIncome()) == 0.00){
            income_layout.setVisibility(View.GONE);
            income_tv.setVisibility(View.GONE);
            point_layout.setVisibility(View.GONE);
        } else {
            income_layout.setVisibility(View.VISIBLE);
            income_tv.setVisibility(View.VISIBLE);
            point_layout.setVisibility(View.VISIBLE);
        }

        // The adapter is pointed at the response's item list, and date now refers to that same
        // list.
        date = myRewardListResponse.getData().getItems();
        myRewardAdapter.setNewData(date);
        myRewardAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void MyRewardListFailed(String msg) {
        // The refresh spinner is finished on failure too, so the user can pull again.
        mRefreshLayout.finishRefresh();
        ToastUtils.showToast(msg);
    }
}
