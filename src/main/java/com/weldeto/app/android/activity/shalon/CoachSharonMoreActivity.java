/*
 * Shows a paged, sortable list for one id passed in the launching intent, with a horizontal tab
 * row that picks the sort order. initView wires the refresh layout and both adapters, then
 * requests page 1. Pull-to-refresh, tab taps and load-more each build a request from the shared
 * page, sortType and userId fields and tag it with a load type. Results arrive through
 * CoachSharonMoreSuccess or CoachSharonMoreFailed, which append to or replace the list, close the
 * loading indicators, and turn load-more on or off depending on whether the page came back full.
 */
package com.weldeto.app.android.activity.shalon;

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
import com.weldeto.app.android.adapter.CoachDetailsSharonAdapter;
import com.weldeto.app.android.adapter.CoachSharonMoreTabAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.CoachSharonMorePresenter;
import com.weldeto.app.android.rxjava.request.CoachSharonMoreRequest;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;
import com.weldeto.app.android.rxjava.response.CoachSharonMoreResponse;
import com.weldeto.app.android.rxjava.view.CoachSharonMoreView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CoachSharonMoreActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, CoachSharonMoreView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tab)
    RecyclerView tab;
    @BindView(R.id.sharon_list)
    RecyclerView sharon_list;
    //页面
    private int page = 1;
    //item类型 上拉加载更多
    private final int LOAD_TYPE_MORE = 0;
    //下拉刷新
    private final int LOAD_TYPE_REFRESH = 1;
    private List<String> title;

    CoachSharonMoreTabAdapter coachSharonMoreTabAdapter;
    CoachSharonMorePresenter coachSharonMorePresenter;
    String userId;
    int pos = 0;
    /**
     * Sort code sent with every request: the tab position plus one, so tab 0 gives 1 and tab 3
     * gives 4.
     */
    int sortType = 1;
    CoachDetailsSharonAdapter coachDetailsSharonAdapter;
    /**
     * Backing list of the list adapter. Load-more appends to it in place, while a refresh swaps in
     * the response's own list.
     */
    List<CoachDetailsContentResponse.DataBean.SharonListBean.ItemsBeanX> sharonListBeans;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_sharon_more;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // Read before any request is built, because every request sends it as the id.
        userId = getIntent().getStringExtra("id");
        title = new ArrayList<>();
        title.add("全部");
        title.add("最新发布");
        title.add("人气最高");
        title.add("评价最多");
        coachSharonMoreTabAdapter = new CoachSharonMoreTabAdapter(title, new CoachSharonMoreTabAdapter.onclick() {
            @Override
            public void onclick(int pos) {
                // Tapping tab 2 sets sortType to 3, and the refresh then restarts at page 1 in the
                // new order.
                sortType = pos + 1;
                onRefresh(mRefreshLayout);
            }
        });
        tab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tab.setAdapter(coachSharonMoreTabAdapter);
        // Highlights the first tab, which matches the initial sortType of 1.
        coachSharonMoreTabAdapter.setSelectPosition(0);

        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);

        sharonListBeans = new ArrayList<>();
        coachDetailsSharonAdapter = new CoachDetailsSharonAdapter(sharonListBeans, this);
        sharon_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The parent is passed only so the view gets layout params; it is not attached here, and
        // the adapter shows it when the list is empty.
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_big_empty, (ViewGroup) sharon_list.getParent(), false);
        coachDetailsSharonAdapter.setEmptyView(empty);
        sharon_list.setAdapter(coachDetailsSharonAdapter);

        // The first load starts at page 1 and uses LOAD_TYPE_REFRESH, so the success callback
        // replaces the list instead of appending to it.
        page = 1;
        CoachSharonMoreRequest coachSharonMoreRequest = new CoachSharonMoreRequest();
        coachSharonMoreRequest.setId(userId);
        coachSharonMoreRequest.setPage(page + "");
        // Page size 10 matches the threshold of 10 in CoachSharonMoreSuccess that decides whether
        // more pages may exist.
        coachSharonMoreRequest.setPageSize("10");
        coachSharonMoreRequest.setSortType(sortType + "");
        coachSharonMorePresenter.coach_sharon_more(coachSharonMoreRequest, LOAD_TYPE_REFRESH);
    }

    @OnClick(R.id.top_back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    private void initPresenter() {
        coachSharonMorePresenter = new CoachSharonMorePresenter();
        coachSharonMorePresenter.setCoachSharonMoreView(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so after the initial load this asks for page 2.
        page++;
        CoachSharonMoreRequest coachSharonMoreRequest = new CoachSharonMoreRequest();
        coachSharonMoreRequest.setId(userId);
        coachSharonMoreRequest.setPage(page + "");
        coachSharonMoreRequest.setPageSize("10");
        coachSharonMoreRequest.setSortType(sortType + "");
        coachSharonMorePresenter.coach_sharon_more(coachSharonMoreRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新 列表回到初始状态
        page = 1;
        CoachSharonMoreRequest coachSharonMoreRequest = new CoachSharonMoreRequest();
        coachSharonMoreRequest.setId(userId);
        coachSharonMoreRequest.setPage(page + "");
        coachSharonMoreRequest.setPageSize("10");
        coachSharonMoreRequest.setSortType(sortType + "");
        // A refresh resets page to 1 and tags the request as LOAD_TYPE_REFRESH, so the result
        // replaces the current items.
        coachSharonMorePresenter.coach_sharon_more(coachSharonMoreRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void CoachSharonMoreSuccess(CoachSharonMoreResponse coachSharonMoreResponse, int type) {
        if (type == LOAD_TYPE_MORE) {
            sharonListBeans.addAll(coachSharonMoreResponse.getData().getItems());
            // The insert start is the new size minus the added count: with 10 items held and 10
            // added, insertion starts at index 10 for 10 items.
            coachDetailsSharonAdapter.notifyItemRangeInserted(sharonListBeans.size() - coachSharonMoreResponse.getData().getItems().size(), coachSharonMoreResponse.getData().getItems().size());
        } else {
            // Keeps the response's list itself as the backing list, so later load-more results are
            // appended into that same list.
            sharonListBeans = coachSharonMoreResponse.getData().getItems();
            coachDetailsSharonAdapter.setNewData(sharonListBeans);
            //刷新的时候列表位置置顶
            if (sharon_list != null) {
                sharon_list.scrollToPosition(0);
            }
            coachDetailsSharonAdapter.notifyDataSetChanged();
        }
        // Both indicators are closed whichever kind of load ran.
        mRefreshLayout.finishLoadMore();
        // A page with fewer than 10 items is treated as the last one: 7 items turns load-more off,
        // while exactly 10 leaves it on.
        mRefreshLayout.finishRefresh();
        //数据不足时不允许上拉
        if (coachSharonMoreResponse.getData().getItems().size() < 10)
            mRefreshLayout.setEnableLoadMore(false);
        else mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void CoachSharonMoreFailed(String message) {
        // Only shows the message and closes the indicators; the items already shown stay as they
        // were.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
