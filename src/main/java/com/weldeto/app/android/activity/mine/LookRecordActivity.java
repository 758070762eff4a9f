/*
 * Shows a paged, pull-to-refresh list of items fetched through LookRecordPresenter. initView
 * creates the presenter, registers this activity for refresh and load-more gestures, builds the
 * adapter over the data list and requests page 1. The presenter replies through LookRecordSuccess
 * or LookRecordFailed and hands back the load type it was given. That load type decides whether
 * the new items are appended to the list or replace it. A successful response also advances page,
 * which the next load-more request sends.
 */
package com.weldeto.app.android.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.LookRecordAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.LookRecordPresenter;
import com.weldeto.app.android.rxjava.request.LookRecordRequest;
import com.weldeto.app.android.rxjava.response.LookRecordResponse;
import com.weldeto.app.android.rxjava.view.LookRecordView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LookRecordActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,LookRecordView{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    LookRecordAdapter lookRecordAdapter;
    LookRecordPresenter lookRecordPresenter;
    /**
     * Backs lookRecordAdapter. A load-more appends to it in place; a refresh replaces it with the
     * response's item list, which is then handed to the adapter.
     */
    List<LookRecordResponse.DataBean.ItemsBean> data;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Page number sent by the next load-more request. It only moves forward in LookRecordSuccess,
     * so a failed load-more asks for the same page again.
     */
    private int page = 1;

    /**
     * Passed to the presenter with each request and returned in LookRecordSuccess to choose
     * between appending and replacing.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_look_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Must run before the request at the end of this method, which calls look_record on the
        // presenter field.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);//上拉刷新监听
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        // Created before the adapter so the adapter wraps this same list, which load-more later
        // appends to.
        data=new ArrayList<>();
        list.setLayoutManager(linearLayoutManager);
        lookRecordAdapter = new LookRecordAdapter(data,this);
        // Inflated with the list's parent only for layout parameters and not attached; the adapter
        // shows it when it has no items.
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_reward_empty,(ViewGroup) list.getParent(),false);
        lookRecordAdapter.setEmptyView(empty);
        lookRecordAdapter.openLoadAnimation(2);
        list.setAdapter(lookRecordAdapter);
        page=1;
        LookRecordRequest lookRecordRequest=new LookRecordRequest();
        lookRecordRequest.setPage(page+"");
        lookRecordRequest.setPageSize("10");
        lookRecordPresenter.look_record(lookRecordRequest,LOAD_TYPE_REFRESH);
    }

    public void initPresenter(){
        lookRecordPresenter=new LookRecordPresenter();
        lookRecordPresenter.setLookRecordView(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Sends the current page without changing it; page is advanced only when the response
        // succeeds.
        LookRecordRequest lookRecordRequest=new LookRecordRequest();
        lookRecordRequest.setPage(page+"");
        lookRecordRequest.setPageSize("10");
        lookRecordPresenter.look_record(lookRecordRequest,LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        LookRecordRequest lookRecordRequest=new LookRecordRequest();
        lookRecordRequest.setPage(page+"");
        lookRecordRequest.setPageSize("10");
        lookRecordPresenter.look_record(lookRecordRequest,LOAD_TYPE_REFRESH);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    @OnClick(R.id.back)
    public void back(){
        finished();
    }

    @Override
    public void LookRecordSuccess(LookRecordResponse lookRecordResponse, int types) {
        // Counts the page just received. For example, a refresh of page 1 leaves page at 2, and
        // the following load-more of page 2 leaves it at 3.
        page++;
        if (types==LOAD_TYPE_MORE){
            data.addAll(lookRecordResponse.getData().getItems());
            // The new items occupy the last positions. For example, 10 existing plus 10 received
            // gives size 20, so the insert starts at 10 with count 10.
            lookRecordAdapter.notifyItemRangeInserted(data.size()-lookRecordResponse.getData().getItems().size(),lookRecordResponse.getData().getItems().size());
        }else {
            // Replace path: data now refers to the response's list, and the view scrolls back to
            // the top.
            data=lookRecordResponse.getData().getItems();
            lookRecordAdapter.setNewData(data);
            list.scrollToPosition(0);
            lookRecordAdapter.notifyDataSetChanged();
        }
        // Both are finished because either gesture, or the initial load, may have started this
        // request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // With a page size of 10, a shorter page is taken as the last one, so load-more is turned
        // off until a full page arrives again.
        if (lookRecordResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void LookRecordFailed(String msg) {
        // Leaves data and page unchanged and only stops the refresh and load-more indicators.
        ToastUtils.showToast(msg);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
