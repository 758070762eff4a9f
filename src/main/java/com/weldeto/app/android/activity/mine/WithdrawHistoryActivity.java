/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more. initView
 * sets up the refresh layout and adapter, then asks the presenter for page 1 as a refresh. The
 * presenter answers through GetWithdrawHistorySuccess or GetWithdrawHistoryFailed and passes back
 * the load type it was given. A refresh replaces the list and a load-more appends to it. The
 * shared page counter decides which page the next load-more asks for.
 */
package com.weldeto.app.android.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.WithdrawHistoryAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.GetWithdrawHistoryPresenter;
import com.weldeto.app.android.rxjava.request.GetWithdrawHistoryListRequest;
import com.weldeto.app.android.rxjava.response.GetWithdrawHistoryResponse;
import com.weldeto.app.android.rxjava.view.GetWithdrawHistoryView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawHistoryActivity extends BaseActivity implements GetWithdrawHistoryView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Next page for load-more. onRefresh resets it to 1 and each successful response adds one, so
     * after page 1 loads it holds 2.
     */
    private int page = 1;
    /**
     * The presenter echoes this flag back, and GetWithdrawHistorySuccess tests for 0 directly, so
     * LOAD_TYPE_MORE must stay 0.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    @BindView(R.id.list)
    RecyclerView list;
    GetWithdrawHistoryPresenter getWithdrawHistoryPresenter;
    List<GetWithdrawHistoryResponse.DataBean.ItemsBean> data;
    WithdrawHistoryAdapter withdrawHistoryAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        data = new ArrayList<>();
        list.setLayoutManager(linearLayoutManager);
        withdrawHistoryAdapter = new WithdrawHistoryAdapter(data, this);
        list.setAdapter(withdrawHistoryAdapter);
        //请求提现记录第一页
        GetWithdrawHistoryListRequest getWithdrawHistoryListRequest = new GetWithdrawHistoryListRequest();
        getWithdrawHistoryListRequest.setPage("1");
        getWithdrawHistoryListRequest.setPageSize("10");
        // Sent as a refresh so the response replaces the list; page is already 1, so a successful
        // response moves it to 2.
        getWithdrawHistoryPresenter.get_withdraw_history(getWithdrawHistoryListRequest, LOAD_TYPE_REFRESH);
    }


    public void initPresenter() {
        getWithdrawHistoryPresenter = new GetWithdrawHistoryPresenter();
        getWithdrawHistoryPresenter.setGetWithdrawHistoryView(this);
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
    public void GetWithdrawHistorySuccess(GetWithdrawHistoryResponse baseResponse, int is_more) {
        // Incremented for both load types, for example a successful load-more of page 3 leaves
        // page at 4.
        page += 1;
        if (is_more == 0) {
            data.addAll(baseResponse.getData().getItems());
            // Notifies only the appended range: 20 rows plus 10 new items gives a size of 30, so
            // the insert starts at 20 with a count of 10.
            withdrawHistoryAdapter.notifyItemRangeInserted(data.size() - baseResponse.getData().getItems().size(), baseResponse.getData().getItems().size());
        } else {
            // A refresh makes the response's item list the backing list, hands it to the adapter
            // and jumps back to the top before a full redraw.
            data = baseResponse.getData().getItems();
            withdrawHistoryAdapter.setNewData(data);
            list.scrollToPosition(0);
            withdrawHistoryAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();//完成加载
        mRefreshLayout.finishRefresh();
        // A page shorter than the page size of 10 is taken as the last one and turns load-more
        // off; a full page turns it back on, so a later refresh can re-enable it.
        if (baseResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetWithdrawHistoryFailed(String message) {
        ToastUtils.showToast(message);
        // On failure, page and the list stay unchanged, so the next load-more asks for the same
        // page again.
        mRefreshLayout.finishLoadMore();//完成加载
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GetWithdrawHistoryListRequest getWithdrawHistoryListRequest = new GetWithdrawHistoryListRequest();
        getWithdrawHistoryListRequest.setPage(page + "");
        getWithdrawHistoryListRequest.setPageSize("10");
        getWithdrawHistoryPresenter.get_withdraw_history(getWithdrawHistoryListRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        GetWithdrawHistoryListRequest getWithdrawHistoryListRequest = new GetWithdrawHistoryListRequest();
        getWithdrawHistoryListRequest.setPage(page + "");
        getWithdrawHistoryListRequest.setPageSize("10");
        getWithdrawHistoryPresenter.get_withdraw_history(getWithdrawHistoryListRequest, LOAD_TYPE_REFRESH);
    }
}
