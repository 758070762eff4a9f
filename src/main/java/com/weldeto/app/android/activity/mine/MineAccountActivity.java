/*
 * Account screen showing several formatted balances and a paged list of account entries that can
 * be filtered by a type chosen from a three-column grid. initView registers the refresh listeners
 * and creates both presenters. It shows the my_customer row only for role 1 or 2, builds both
 * adapters, then requests user info and page 1 with the flag true so the type grid is filled. Type
 * selection, onResume, pull-to-refresh and load-more each build an AccountBalanceListRequest whose
 * type comes from typesBean, or "0" when none is chosen. GetAccountBalanceListSuccess updates the
 * balances, replaces or appends entries according to the load type, and sets the next page.
 */
package com.weldeto.app.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.BillDetailsActivity;
import com.weldeto.app.android.activity.pay.RechargeActivity;
import com.weldeto.app.android.adapter.MineAccountListAdapter;
import com.weldeto.app.android.adapter.MineAccountTypeSelectedAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetAccountBalanceListPresenter;
import com.weldeto.app.android.rxjava.presenter.MineInfoPresenter;
import com.weldeto.app.android.rxjava.request.AccountBalanceListRequest;
import com.weldeto.app.android.rxjava.response.AccountBalanceListResponse;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;
import com.weldeto.app.android.rxjava.view.GetAccountBalanceListView;
import com.weldeto.app.android.rxjava.view.MineInfoView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.utils.Utils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

public class MineAccountActivity extends BaseActivity implements MineInfoView, OnLoadMoreListener, OnRefreshListener, GetAccountBalanceListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mine_account_list)
    RecyclerView mine_account_list;
    @BindView(R.id.type)
    RecyclerView type;

    @BindView(R.id.type_icon)
    ImageView type_icon;

    @BindView(R.id.select_tv)
    TextView select_tv;

    @BindView(R.id.coach_coin)
    TextView coach_coin;

    @BindView(R.id.cash)
    TextView cash;

    @BindView(R.id.mine_account_list_layout)
    RelativeLayout mine_account_list_layout;

    @BindView(R.id.my_customer)
    RelativeLayout my_customer;

    MineAccountListAdapter mineAccountListAdapter;

    /**
     * Backs the type grid adapter; replaced by the response's types only when a request was made
     * with the flag true.
     */
    List<AccountBalanceListResponse.DataBean.TypesBean> list;

    /**
     * Backs the entry list adapter; appended to on load-more and replaced by the response's items
     * on refresh.
     */
    List<AccountBalanceListResponse.DataBean.ResultBean.ItemsBean> mine_result_list;

    @BindView(R.id.today_income_yundou_coin)
    TextView today_income_yundou_coin;

    @BindView(R.id.yundou_coin)
    TextView yundou_coin;

    @BindView(R.id.all_yundou_income)
    TextView all_yundou_income;

    @BindView(R.id.today_income_coach_coin)
    TextView today_income_coach_coin;

    @BindView(R.id.can_coach_reflect)
    TextView can_coach_reflect;

    @BindView(R.id.all_coach_income)
    TextView all_coach_income;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    MineInfoPresenter mineInfoPresenter;
    GetAccountBalanceListPresenter getAccountBalanceListPresenter;
    MineAccountTypeSelectedAdapter mineAccountTypeSelectedAdapter;

    /**
     * Type last picked in the grid; while it is null every request sends type "0".
     */
    AccountBalanceListResponse.DataBean.TypesBean typesBean;

    /**
     * Same paging rule as the record list: reset to 1 on refresh, type change or resume, and
     * set to the page after the one just received by each successful response.
     */
    private int page = 1;
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        mRefreshLayout.setOnLoadMoreListener(this);//上拉刷新监听
        mRefreshLayout.setOnRefreshListener(this);
        initPresenter();
        // Role 1 or 2 shows the my_customer row; any other role hides it.
        if (SpManager.getInstence().getPersonalBasicInfoResponse().getData().getRole()==1||SpManager.getInstence().getPersonalBasicInfoResponse().getData().getRole()==2){
            my_customer.setVisibility(View.VISIBLE);
        }else {
            my_customer.setVisibility(View.GONE);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        list = new ArrayList<>();
        type.setLayoutManager(gridLayoutManager);
        // When a type is picked, paging restarts at 1, the name is shown and the grid is
        // collapsed. Page 1 of that type is then requested with the flag false, so the grid keeps
        // its current items.
        mineAccountTypeSelectedAdapter = new MineAccountTypeSelectedAdapter(list, this, new MineAccountTypeSelectedAdapter.get_price() {
            @Override
            public void get_price(AccountBalanceListResponse.DataBean.TypesBean price) {
                page = 1;
                typesBean = price;
                select_tv.setText(price.getName());
                type.setVisibility(View.GONE);
                AccountBalanceListRequest accountBalanceListRequest = new AccountBalanceListRequest();
                accountBalanceListRequest.setPage("1");
                accountBalanceListRequest.setPageSize("10");
                accountBalanceListRequest.setType(typesBean == null ? "0" : typesBean.getId() + "");
                getAccountBalanceListPresenter.get_account_balance_list(accountBalanceListRequest, false, LOAD_TYPE_REFRESH);
            }
        });
        type.setAdapter(mineAccountTypeSelectedAdapter);
        type.setNestedScrollingEnabled(false);
        mine_result_list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mine_account_list.setLayoutManager(linearLayoutManager);
        // Tapping an entry opens BillDetailsActivity with the entry's id and object_type in the
        // "id" and "type" extras.
        mineAccountListAdapter = new MineAccountListAdapter(mine_result_list, this, new MineAccountListAdapter.bill_onclick() {
            @Override
            public void bill_onclick(String id, String object_type) {
                Intent billDetailsIntent = new Intent();
                billDetailsIntent.putExtra("id", id);
                billDetailsIntent.putExtra("type", object_type);
                startActivity(BillDetailsActivity.class, billDetailsIntent);
            }
        });
        mine_account_list.setAdapter(mineAccountListAdapter);
        mine_account_list.setNestedScrollingEnabled(false);
        mineInfoPresenter.get_mine_info(SpManager.getInstence().getUserInfo().getToken());
        AccountBalanceListRequest accountBalanceListRequest = new AccountBalanceListRequest();
        accountBalanceListRequest.setPage("1");
        accountBalanceListRequest.setPageSize("10");
        accountBalanceListRequest.setType(typesBean == null ? "0" : typesBean.getId() + "");
        // Only this request passes true, so only this response loads the type list into the grid.
        getAccountBalanceListPresenter.get_account_balance_list(accountBalanceListRequest, true, LOAD_TYPE_REFRESH);
    }

    public void initPresenter() {
        mineInfoPresenter = new MineInfoPresenter();
        mineInfoPresenter.setMineInfoView(this);
        getAccountBalanceListPresenter = new GetAccountBalanceListPresenter();
        getAccountBalanceListPresenter.setGetAccountBalanceListView(this);
    }

    @OnClick(R.id.recharge_btn)
    public void recharge_btn() {
        Intent rechargeActivityIntent = new Intent();
        // Opens RechargeActivity with "1" passed as the object_type extra.
        rechargeActivityIntent.putExtra("object_type", "1");
        startActivity(RechargeActivity.class, rechargeActivityIntent);
    }

    @OnClick(R.id.my_customer)
    public void my_customer() {
        Intent myCustomerActivityIntent=new Intent();
        startActivity(MyCustomerActivity.class,myCustomerActivityIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads user info and page 1 of the list for the current typesBean, so a chosen type
        // stays applied after returning to this screen. The flag is false, so the grid is not
        // refilled.
        mineInfoPresenter.get_mine_info(SpManager.getInstence().getUserInfo().getToken());
        page = 1;
        AccountBalanceListRequest accountBalanceListRequest = new AccountBalanceListRequest();
        accountBalanceListRequest.setPage(page + "");
        accountBalanceListRequest.setPageSize("10");
        accountBalanceListRequest.setType(typesBean == null ? "0" : typesBean.getId() + "");
        getAccountBalanceListPresenter.get_account_balance_list(accountBalanceListRequest, false, LOAD_TYPE_REFRESH);
    }

    @OnClick(R.id.show_type)
    public void show_type() {
        // The icon's selected state doubles as the open flag for the grid, so each tap flips both
        // together.
        if (!type_icon.isSelected()) {
            type_icon.setSelected(true);
            type.setVisibility(View.VISIBLE);
        } else {
            type_icon.setSelected(false);
            type.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void MineInfoSuccess(MineInfoResponse loginResponse) {
        // Only stores the returned data in SpManager; no view on this screen is updated from it.
        SpManager.getInstence().setUserInfoDetails(loginResponse.getData());
    }

    @Override
    public void MineInfoFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        AccountBalanceListRequest accountBalanceListRequest = new AccountBalanceListRequest();
        accountBalanceListRequest.setPage(page + "");
        accountBalanceListRequest.setPageSize("10");
        accountBalanceListRequest.setType(typesBean == null ? "0" : typesBean.getId() + "");
        getAccountBalanceListPresenter.get_account_balance_list(accountBalanceListRequest, false, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        AccountBalanceListRequest accountBalanceListRequest = new AccountBalanceListRequest();
        accountBalanceListRequest.setPage(page + "");
        accountBalanceListRequest.setPageSize("10");
        accountBalanceListRequest.setType(typesBean == null ? "0" : typesBean.getId() + "");
        getAccountBalanceListPresenter.get_account_balance_list(accountBalanceListRequest, false, LOAD_TYPE_REFRESH);
    }

    @Override
    public void GetAccountBalanceListSuccess(AccountBalanceListResponse baseResponse, Boolean baogyue, int types) {
        coach_coin.setText(Utils.dou_format(baseResponse.getData().getBalance()));
        cash.setText(Utils.dou_format(baseResponse.getData().getWaitCash()));
        today_income_yundou_coin.setText(Utils.dou_format(baseResponse.getData().getTodayCoinIncome()));//云豆今日收益
        yundou_coin.setText(Utils.dou_format(baseResponse.getData().getCoinBalance()));//云豆
        all_yundou_income.setText(Utils.dou_format(baseResponse.getData().getTotalCoinIncome()));//累计云豆收益
        today_income_coach_coin.setText(Utils.dou_format(baseResponse.getData().getTodayIncome()));//教练币今日收益
        can_coach_reflect.setText(Utils.dou_format(baseResponse.getData().getCash()));//可提现
        all_coach_income.setText(Utils.dou_format(baseResponse.getData().getTotalIncome()));//累计收益
        // Each successful response collapses the grid and clears the icon's selected state, so the
        // two stay in step.
        type_icon.setSelected(false);
        type.setVisibility(View.GONE);
        // True only for the request made in initView.
        if (baogyue) {
            list = baseResponse.getData().getTypes();
            mineAccountTypeSelectedAdapter.setNewData(list);
            mineAccountTypeSelectedAdapter.setCount(0);
            mineAccountTypeSelectedAdapter.notifyDataSetChanged();
        }
        // Set directly rather than incremented on refresh. For example, a refresh gives 2, and two
        // load-mores after it give 3 and then 4.
        page = types == LOAD_TYPE_REFRESH ? 2 : page + 1;
        if (types == LOAD_TYPE_MORE) {
            mine_result_list.addAll(baseResponse.getData().getResult().getItems());
            // The new items fill the last positions. For example, 10 old plus 10 new gives size
            // 20, so the insert starts at 10 with count 10.
            mineAccountListAdapter.notifyItemRangeInserted(mine_result_list.size() - baseResponse.getData().getResult().getItems().size(), baseResponse.getData().getResult().getItems().size());
        } else {
            // Replace path: the field now refers to the response's list, which is handed to the
            // adapter, and the view scrolls to the top.
            mine_result_list = baseResponse.getData().getResult().getItems();
            mineAccountListAdapter.setNewData(mine_result_list);
            mine_account_list.scrollToPosition(0);
            mineAccountListAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // With a page size of 10, a shorter page is taken as the end of the data and turns
        // load-more off; a full page turns it back on.
        if (baseResponse.getData().getResult().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // This layout is visible only when there are no entries to show.
        if (mine_result_list.size() > 0) {
            mine_account_list_layout.setVisibility(View.GONE);
        } else {
            mine_account_list_layout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @OnClick(R.id.cash_img)
    public void cash_img(){
        // Builds and shows the dialog from DialogUI each time the image is tapped.
        DialogUI.getInstance().CashDialog(this).show();
    }

    @Override
    public void GetAccountBalanceListFailed(String msg) {
        ToastUtils.showToast(msg);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A failure shows the no-entries layout even if entries are already listed, and leaves
        // page unchanged.
        mine_account_list_layout.setVisibility(View.VISIBLE);
    }

}
