/*
 * Shows a paged, sortable list of courses for the id passed in the "id" intent extra. initView
 * sets up the sort tabs, the list and the refresh layout, then asks CoachCourseMorePresenter for
 * page 1, and the answer arrives in CoachCourseMoreSuccess or CoachCourseMoreFailed.
 * Pull-to-refresh, load-more and tab clicks all build the same request from the shared fields
 * userId, page and sortType. They differ only in the page sent and in the load type passed along,
 * which the success callback uses to either replace or extend the list. The page counter moves
 * only on success, so after each successful response it names the next page to fetch.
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
import com.weldeto.app.android.adapter.CoachDetailsCourseMoreAdapter;
import com.weldeto.app.android.adapter.CoachSharonMoreTabAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.CoachCourseMorePresenter;
import com.weldeto.app.android.rxjava.request.CoachCourseMoreRequest;
import com.weldeto.app.android.rxjava.response.CoachCourseMoreResponse;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;
import com.weldeto.app.android.rxjava.view.CoachCourseMoreView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CoachCourseMoreActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, CoachCourseMoreView {
    @BindView(R.id.sharon_list)
    RecyclerView sharon_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tab)
    RecyclerView tab;
    /**
     * Next page to request: refresh resets it to 1 and each successful response adds one, e.g.
     * refresh sends 1, success makes it 2, the next load-more sends 2 and success makes it 3.
     */
    private int page = 1;
    String userId;
    /**
     * Load-type tags passed with each request; CoachCourseMoreSuccess appends only when it
     * receives LOAD_TYPE_MORE and replaces the list for any other value.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    CoachSharonMoreTabAdapter coachSharonMoreTabAdapter;
    /**
     * Backing list for the course adapter; a refresh swaps in the response's list, and a load-more
     * appends to whichever list the field holds at that moment.
     */
    List<CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean> sharonListBeans;

    CoachCourseMorePresenter coachCourseMorePresenter;
    CoachDetailsCourseMoreAdapter coachDetailsCourseAdapter;
    private List<String> title;
    int pos = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_course_more;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public void initView() {
        initPresenter();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        userId = getIntent().getStringExtra("id");
        title = new ArrayList<>();
        title.add("全部");
        title.add("最新发布");
        title.add("人气最高");
        title.add("评价最多");
        // Tab positions 0 to 3 map to sortType 1 to 4; picking the third tab (position 2) sets
        // sortType 3 and reloads from page 1 through onRefresh.
        coachSharonMoreTabAdapter = new CoachSharonMoreTabAdapter(title, new CoachSharonMoreTabAdapter.onclick() {
            @Override
            public void onclick(int pos) {
                sortType = pos + 1;
                onRefresh(mRefreshLayout);
            }
        });

        tab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tab.setAdapter(coachSharonMoreTabAdapter);

        // Position 0 is marked as chosen, matching the starting sortType of 1 (position 0 plus
        // one).
        coachSharonMoreTabAdapter.setSelectPosition(0);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        sharonListBeans = new ArrayList<>();

        coachDetailsCourseAdapter = new CoachDetailsCourseMoreAdapter(sharonListBeans, this);

        sharon_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The parent is passed only so the empty view gets layout params; attachToRoot is false
        // because the adapter places the view itself.
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_big_empty, (ViewGroup) sharon_list.getParent(), false);
        coachDetailsCourseAdapter.setEmptyView(empty);
        sharon_list.setAdapter(coachDetailsCourseAdapter);
        // Initial load of page 1 with the current sortType; the literal type 1 equals
        // LOAD_TYPE_REFRESH, so the response replaces the empty list.
        page = 1;
        CoachCourseMoreRequest coachSharonMoreRequest = new CoachCourseMoreRequest();
        coachSharonMoreRequest.setId(userId);
        coachSharonMoreRequest.setPage(page + "");
        coachSharonMoreRequest.setPageSize("10");
        coachSharonMoreRequest.setSortType(sortType + "");
        coachCourseMorePresenter.coach_course_more(coachSharonMoreRequest, 1);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    private void initPresenter() {
        coachCourseMorePresenter = new CoachCourseMorePresenter();
        coachCourseMorePresenter.setCoachCourseMoreView(this);

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page was already advanced when the previous page arrived
        CoachCourseMoreRequest coachSharonMoreRequest = new CoachCourseMoreRequest();
        coachSharonMoreRequest.setId(userId);
        coachSharonMoreRequest.setPage(page + "");
        coachSharonMoreRequest.setPageSize("10");
        coachSharonMoreRequest.setSortType(sortType + "");
        coachCourseMorePresenter.coach_course_more(coachSharonMoreRequest, LOAD_TYPE_MORE);
    }

    /**
     * Sort key sent in every request; its initializer runs at construction, before initView, so
     * the first request sends 1.
     */
    int sortType = 1;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, and the counter moves again only when this response
        // succeeds.
        page = 1;
        CoachCourseMoreRequest coachSharonMoreRequest = new CoachCourseMoreRequest();
        coachSharonMoreRequest.setId(userId);
        coachSharonMoreRequest.setPage(page + "");
        coachSharonMoreRequest.setPageSize("10");
        coachSharonMoreRequest.setSortType(sortType + "");
        coachCourseMorePresenter.coach_course_more(coachSharonMoreRequest, LOAD_TYPE_REFRESH);
    }


    @Override
    public void CoachCourseMoreSuccess(CoachCourseMoreResponse coachSharonMoreResponse, int type) {
        // Advanced before the type check, so the next load-more asks for the page after the one
        // just received.
        page++;

        if (type == LOAD_TYPE_MORE) {
            sharonListBeans.addAll(coachSharonMoreResponse.getData().getItems());
            // Only the appended range is announced: with 10 items held and 10 received the list
            // becomes 20, and the range starts at 20 - 10 = 10 and covers 10 items.
            coachDetailsCourseAdapter.notifyItemRangeInserted(sharonListBeans.size() - coachSharonMoreResponse.getData().getItems().size(), coachSharonMoreResponse.getData().getItems().size());
        } else {
            // The field is reassigned to the response's list, and that list is given to the
            // adapter, so later appends go to it; the view then scrolls back to the top.
            sharonListBeans = coachSharonMoreResponse.getData().getItems();
            coachDetailsCourseAdapter.setNewData(sharonListBeans);
            if (sharon_list != null) {
                sharon_list.scrollToPosition(0);
            }
            coachDetailsCourseAdapter.notifyDataSetChanged();
        }
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left spinning.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A page shorter than the page size of 10 counts as the last one: 7 received turns
        // load-more off, 10 received leaves it on.
        if (coachSharonMoreResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void CoachCourseMoreFailed(String message) {
        // The page is not advanced on failure, so a retried load-more asks for the same page.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

    }

}
