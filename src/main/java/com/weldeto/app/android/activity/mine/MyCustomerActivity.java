/*
 * Lists the user's customers in a paged, pull-to-refresh list, filtered by a search key and by one
 * of three relationship tabs. Initial setup, the search box, a tab change and a pull-down each
 * send a page-1 request through GetMyCustomerListPresenter. A pull-up sends a request for the
 * current page number instead. Every request carries a load type that comes back in
 * GetCustomerListSuccess, which either replaces the list or appends to it and updates page. The
 * fields access_type, page and listBeans are shared by all of these paths.
 */
package com.weldeto.app.android.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.MyCustomerListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.GetMyCustomerListPresenter;
import com.weldeto.app.android.rxjava.request.MyCustomerListRequest;
import com.weldeto.app.android.rxjava.response.GetMyCustomerListResponse;
import com.weldeto.app.android.rxjava.response.GetSharonCoachResponse;
import com.weldeto.app.android.rxjava.view.GetCustomerListView;
import com.weldeto.app.android.rxjava.view.GetSharonCoachListView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerActivity extends BaseActivity implements GetSharonCoachListView, OnLoadMoreListener, OnRefreshListener, GetCustomerListView {

    @BindView(R.id.search_key)
    EditText search_key;
    @BindView(R.id.sharon_list)
    RecyclerView sharon_list;
    @BindView(R.id.tab)
    XTabLayout tab;
    /**
     * Tab titles meaning direct, indirect and potential relationship; a tab's position plus one
     * becomes access_type, so the third tab sends type "3".
     */
    private String[] titlie = new String[]{"直接关系", "间接关系", "潜在关系",};
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next page number a load-more will request; onRefresh resets it and GetCustomerListSuccess
     * moves it forward.
     */
    private int page = 1;
    /**
     * Passed with every request and handed back by the presenter as the type argument of
     * GetCustomerListSuccess, where it chooses between appending and replacing.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    GetMyCustomerListPresenter getMyCustomerListPresenter;
    MyCustomerListAdapter myCustomerListAdapter;
    /**
     * Items shown by the adapter; a refresh replaces the whole list and a load-more extends it.
     */
    List<GetMyCustomerListResponse.DataBean.ItemsBean> listBeans;
    boolean flag_flash = false;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void initView() {
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        tab.setTabGravity(XTabLayout.GRAVITY_CENTER);

        search_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit to the search box starts a new page-1 search with the current tab's
                // type, so typing three letters sends three requests.
                MyCustomerListRequest myCustomerListRequest = new MyCustomerListRequest();
                myCustomerListRequest.setKey(search_key.getText().toString());
                myCustomerListRequest.setPage("1");
                myCustomerListRequest.setPageSize("10");
                myCustomerListRequest.setType(access_type);
                getMyCustomerListPresenter.get_sharon_coach_list(myCustomerListRequest, LOAD_TYPE_REFRESH);
            }
        });
        // Tabs are added without being selected and before the listener is attached; the first tab
        // is selected explicitly once the listener is in place.
        for (String tit : titlie) {
            tab.addTab(tab.newTab().setText(tit), false);
        }
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab1) {
                MyCustomerListRequest myCustomerListRequest = new MyCustomerListRequest();
                myCustomerListRequest.setKey(search_key.getText().toString());
                myCustomerListRequest.setPage("1");
                myCustomerListRequest.setPageSize("10");
                // access_type is updated before the request is built, so later search, refresh and
                // load-more requests also use the newly chosen tab.
                access_type = String.valueOf(tab1.getPosition() + 1);
                myCustomerListRequest.setType(access_type);
                getMyCustomerListPresenter.get_sharon_coach_list(myCustomerListRequest, LOAD_TYPE_REFRESH);

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        tab.getTabAt(0).select();
        listBeans = new ArrayList<>();
        myCustomerListAdapter = new MyCustomerListAdapter(listBeans, this);

        myCustomerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
        // Inflated against the list's parent for its layout parameters but not attached; the
        // adapter shows it when it holds no items.
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) sharon_list.getParent(), false);
        myCustomerListAdapter.setEmptyView(empty);
        sharon_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        sharon_list.setAdapter(myCustomerListAdapter);
        sharon_list.setNestedScrollingEnabled(false);

        // The initial load uses type "1", which matches the first tab.
        MyCustomerListRequest myCustomerListRequest = new MyCustomerListRequest();
        myCustomerListRequest.setKey(search_key.getText().toString());
        myCustomerListRequest.setPage("1");
        myCustomerListRequest.setPageSize("10");
        access_type = String.valueOf(1);
        myCustomerListRequest.setType(access_type);
        getMyCustomerListPresenter.get_sharon_coach_list(myCustomerListRequest, LOAD_TYPE_REFRESH);
    }

    public void initPresenter() {
        getMyCustomerListPresenter = new GetMyCustomerListPresenter();
        getMyCustomerListPresenter.setGetMyCustomerListView(this);

    }

    @Override
    public void GetSharonCoachListSuccess(GetSharonCoachResponse baseResponse, int type) {


    }

    @Override
    public void GetSharonCoachListFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the number held in page without advancing it; page grows only when the response
        // arrives, so a failed load-more asks for the same page again. After a refresh page is 2,
        // so the first pull-up requests page 2.
        MyCustomerListRequest myCustomerListRequest = new MyCustomerListRequest();
        myCustomerListRequest.setType(access_type);
        myCustomerListRequest.setPage(page + "");
        myCustomerListRequest.setPageSize("10");
        myCustomerListRequest.setKey(search_key.getText().toString());
        getMyCustomerListPresenter.get_sharon_coach_list(myCustomerListRequest, LOAD_TYPE_MORE);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The success handler sets page to 2 after any page-1 result, so the value set here is
        // replaced once the refresh returns.
        page = 1;
        MyCustomerListRequest myCustomerListRequest = new MyCustomerListRequest();
        myCustomerListRequest.setType(access_type);
        myCustomerListRequest.setPage("1");
        myCustomerListRequest.setPageSize("10");
        myCustomerListRequest.setKey(search_key.getText().toString());
        getMyCustomerListPresenter.get_sharon_coach_list(myCustomerListRequest, LOAD_TYPE_REFRESH);

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void GetCustomerListSuccess(GetMyCustomerListResponse baseResponse, int type) {
        // Appends and notifies only the new range: with 10 items shown and 10 more returned, the
        // insert starts at 20 − 10 = 10 and covers 10 rows.
        if (type == LOAD_TYPE_MORE) {
            page++;
            listBeans.addAll(baseResponse.getData().getItems());
            myCustomerListAdapter.notifyItemRangeInserted(listBeans.size() - baseResponse.getData().getItems().size(), baseResponse.getData().getItems().size());

        } else {
            // a refresh always loads page 1, so the next page to load is 2
            page = 2;
            // listBeans now refers to the response's list, which is also handed to the adapter, so
            // later appends add to that same list.
            listBeans = baseResponse.getData().getItems();
            myCustomerListAdapter.setNewData(listBeans);
            sharon_list.scrollToPosition(0);
            myCustomerListAdapter.notifyDataSetChanged();
        }
        // Both indicators are stopped whichever load type this was.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A page shorter than the page size of 10 is taken as the last one: 7 items turn load-more
        // off, while a full 10 leave it on.
        if (baseResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

    }

    /**
     * Type string "1" to "3" for the current tab, read by every request builder; set in initView
     * and in onTabSelected.
     */
    String access_type;

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void GetCustomerListFailed(String reason) {
        // Stops both indicators so neither keeps spinning; page and the list are left as they
        // were.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.showToast(reason);
    }
}
