/*
 * Shows the signed-in user's transaction records in three tabs, all, recharge and consume, mapped
 * to flow types 0, 1 and 2. Tab selection, pull-to-refresh and load-more each build a paged
 * request of 10 for the order presenter. The presenter reports back to MineOrderSuccess with a tag
 * that says whether to replace or append. The page and type fields are shared across these paths,
 * so load-more continues the tab that is selected now. Tapping a row opens the bill detail screen
 * with the record's id.
 */
package com.weldeto.app.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.BillDetailsActivity;
import com.weldeto.app.android.adapter.MineOrderAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.MineOrderPresenter;
import com.weldeto.app.android.rxjava.request.MineOrderRequest;
import com.weldeto.app.android.rxjava.response.MineOrderResponse;
import com.weldeto.app.android.rxjava.view.MineOrderView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity implements MineOrderView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next page to request; reset to 1 before a refresh or tab change and incremented on every
     * successful response.
     */
    private int page = 1;
    MineOrderPresenter mineOrderPresenter;
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    XTabLayout.Tab tabLayout_all, tabLayout_recharge, tabLayout_consume;
    MineOrderAdapter mineOrderAdapter;
    List<MineOrderResponse.DataBean.ItemsBean> mineOrder_list;
    /**
     * Flow type of the selected tab (0, 1 or 2), reused by load-more and refresh.
     */
    int type = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        tabLayout_all = tabLayout.newTab();
        tabLayout_recharge = tabLayout.newTab();
        tabLayout_consume = tabLayout.newTab();
        // Only the first tab is added as selected.
        tabLayout.addTab(tabLayout_all.setText("全部"), true);
        tabLayout.addTab(tabLayout_recharge.setText("充值"), false);
        tabLayout.addTab(tabLayout_consume.setText("消费"), false);
        mineOrder_list = new ArrayList<>();
        mineOrderAdapter = new MineOrderAdapter(mineOrder_list, this, new MineOrderAdapter.onclick_listener() {
            @Override
            public void onclick_listener(MineOrderResponse.DataBean.ItemsBean itemsBean) {
                Intent intent = new Intent();
                intent.putExtra("id", itemsBean.getId());
                // The detail screen receives the record id and a fixed type of "0".
                intent.putExtra("type", "0");
                startActivity(BillDetailsActivity.class, intent);
            }
        });
        // Empty view inflated with attachToRoot false, so it takes the list parent's layout params
        // without being attached; the adapter shows it when there are no records.
        View empty1 = LayoutInflater.from(this).inflate(R.layout.recyclerview_my_order_empty, (ViewGroup) list.getParent(), false);
        mineOrderAdapter.setEmptyView(empty1);
        mineOrderAdapter.openLoadAnimation(2);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(mineOrderAdapter);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                MineOrderRequest mineOrderRequest;
                // The tab position becomes the flow type directly; each case resets paging and
                // asks for the first page as a refresh.
                switch (tab.getPosition()) {
                    case 0:
                        type = 0;
                        page = 1;
                        mineOrderRequest = new MineOrderRequest();
                        mineOrderRequest.setPage("" + page);
                        mineOrderRequest.setPageSize("10");
                        mineOrderRequest.setFlowType("" + type);
                        mineOrderPresenter.get_mine_order(mineOrderRequest, LOAD_TYPE_REFRESH);
                        break;
                    case 1:
                        type = 1;
                        page = 1;
                        mineOrderRequest = new MineOrderRequest();
                        mineOrderRequest.setPage("" + page);
                        mineOrderRequest.setPageSize("10");
                        mineOrderRequest.setFlowType("" + type);
                        mineOrderPresenter.get_mine_order(mineOrderRequest, LOAD_TYPE_REFRESH);
                        break;
                    case 2:
                        type = 2;
                        page = 1;
                        mineOrderRequest = new MineOrderRequest();
                        mineOrderRequest.setPage("" + page);
                        mineOrderRequest.setPageSize("10");
                        mineOrderRequest.setFlowType("" + type);
                        mineOrderPresenter.get_mine_order(mineOrderRequest, LOAD_TYPE_REFRESH);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Selects the all tab, then requests flow type 0 explicitly with the current page, which
        // is still 1 at this point.
        tabLayout.getTabAt(0).select();
        MineOrderRequest mineOrderRequest = new MineOrderRequest();
        mineOrderRequest.setPage("" + page);
        mineOrderRequest.setPageSize("10");
        mineOrderRequest.setFlowType("0");
        mineOrderPresenter.get_mine_order(mineOrderRequest, LOAD_TYPE_REFRESH);
    }

    private void initPresenter() {
        mineOrderPresenter = new MineOrderPresenter();
        mineOrderPresenter.setMineOrderView(this);
    }

    @Override
    public void MineOrderSuccess(MineOrderResponse mineOrderResponse, int type) {
        // Incremented for refreshes too, so after a refresh page is 2 and the next load-more asks
        // for page 2; once that page loads it becomes 3.
        page++;
        // The type parameter here is the load-type tag, not the field that holds the tab's flow
        // type.
        if (type == LOAD_TYPE_MORE) {
            mineOrder_list.addAll(mineOrderResponse.getData().getItems());
            // Range start is the size after appending minus the batch size: 10 existing plus 10
            // new gives start 10 and count 10.
            mineOrderAdapter.notifyItemRangeInserted(mineOrder_list.size() - mineOrderResponse.getData().getItems().size(), mineOrderResponse.getData().getItems().size());
        } else {
            // A refresh replaces the list instance, hands it to the adapter and scrolls back to
            // the top.
            mineOrder_list = mineOrderResponse.getData().getItems();
            mineOrderAdapter.setNewData(mineOrder_list);
            list.scrollToPosition(0);
            mineOrderAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Fewer than 10 items marks the last page, which disables load-more until a refresh brings
        // a full page.
        if (mineOrderResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

    }


    @Override
    public void MineOrderFailed(String message) {
        ToastUtils.showToast(message);
        // Stops whichever spinner is running, so the gesture can be tried again.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        MineOrderRequest mineOrderRequest = new MineOrderRequest();
        // Continues the current tab from the page left by the last success.
        mineOrderRequest.setPage("" + page);
        mineOrderRequest.setPageSize("10");
        mineOrderRequest.setFlowType("" + type);
        mineOrderPresenter.get_mine_order(mineOrderRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        MineOrderRequest mineOrderRequest = new MineOrderRequest();
        mineOrderRequest.setPage("" + page);
        mineOrderRequest.setPageSize("10");
        mineOrderRequest.setFlowType("" + type);
        mineOrderPresenter.get_mine_order(mineOrderRequest, LOAD_TYPE_REFRESH);
    }

    public class JavaFuckJSInterface {
        @JavascriptInterface
        public void goOrderInfo(String id, String type) {
        }

        @JavascriptInterface
        public void goPage(String id) {
            // Opens MineCenterActivtity, passing the given id as the "id" extra.
            Intent intent = new Intent();
            intent.putExtra("id", id);
            startActivity(MineCenterActivtity.class, intent);
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
