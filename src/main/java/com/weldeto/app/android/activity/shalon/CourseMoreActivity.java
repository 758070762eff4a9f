/*
 * Shows a searchable, tabbed, two-column grid of courses in one of two modes: online (type 1) or
 * offline (type 2), chosen from the "type" intent extra. initView sets up the presenters, asks for
 * the labels and sends the first page-1 search. When the labels arrive, the tabs are built, and
 * selecting a tab sends a new search for that label. Keyword search, online tab changes,
 * pull-to-refresh and load-more all build a ten-item request from the shared fields page, label_id
 * and type and from the search box text. They pass load_type 1 to replace the list or 0 to append
 * to it. The presenter callbacks then update the list, page and refresh layout, and turn load-more
 * off once a page comes back with fewer than ten items.
 */
package com.weldeto.app.android.activity.shalon;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.weldeto.app.android.adapter.ExcellentCourseListAdapter;
import com.weldeto.app.android.adapter.MainNewAdapter;
import com.weldeto.app.android.adapter.OfflineGirdCourseListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetOriginCourseSearchPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonSearchPresenter;
import com.weldeto.app.android.rxjava.presenter.OfflineCourseLabelPresenter;
import com.weldeto.app.android.rxjava.presenter.OfflineCourseListPresenter;
import com.weldeto.app.android.rxjava.request.GetOfflineCourseListRequest;
import com.weldeto.app.android.rxjava.request.GetOriginCourseSearchRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.response.GetLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseLabelResponse;
import com.weldeto.app.android.rxjava.response.OfflineCourseListResponse;
import com.weldeto.app.android.rxjava.view.GetLabelsView;
import com.weldeto.app.android.rxjava.view.GetOfflineListView;
import com.weldeto.app.android.rxjava.view.GetOriginCourseSearchView;
import com.weldeto.app.android.rxjava.view.GetSharonSearchView;
import com.weldeto.app.android.rxjava.view.OfflineCourseLabelView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.List;

/**
 * Acts as the view for several presenters at once, so each Success/Failed pair below is a callback
 * that one of them reports through.
 */
public class CourseMoreActivity extends BaseActivity implements GetSharonSearchView, GetOfflineListView, OnLoadMoreListener, OnRefreshListener, OfflineCourseLabelView, GetLabelsView, GetOriginCourseSearchView {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    ExcellentCourseListAdapter searchCourseListAdapter;

    OfflineGirdCourseListAdapter searchOfflineCourseListAdapter;

    GetLabelsPresenter getLabelsPresenter;

    OfflineCourseLabelPresenter offlineCourseLabelPresenter;

    GetSharonSearchPresenter getSharonSearchPresenter;

    GetOriginCourseSearchPresenter getOriginCourseSearchPresenter;

    OfflineCourseListPresenter offlineCourseListPresenter;

    List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> course_list;

    /**
     * Rows shown by the offline-list callbacks: a replacing load swaps in the response's rows, and
     * a load-more appends to them.
     */
    List<OfflineCourseListResponse.DataBean.RowsBean> offline_courses_list;

    LinearLayoutManager linearLayoutManager;

    GridLayoutManager gridLayoutManager;

    /**
     * Next page number to request. A refreshed page 1 sets it to 2 and each load-more success
     * increments it, so after the first page of 10 arrives the next load-more asks for page 2.
     */
    private int page = 1;

    /**
     * load_type code for appending the next page; the presenter calls below pass the literal 0 for
     * appending and 1 for a replacing load.
     */
    private final int LOAD_TYPE_MORE = 0;

    private final int LOAD_TYPE_REFRESH = 1;

    @BindView(R.id.tab)
    XTabLayout tab;

    @BindView(R.id.key_word)
    EditText key_word;

    @BindView(R.id.tv_clear)
    ImageView tv_clear;

    MainNewAdapter mainNewSharonAdapter;

    /**
     * Items behind mainNewSharonAdapter. The field starts unset and is first set by a replacing
     * (load_type 1) search result, and the append paths rely on that.
     */
    List<ClassifyContentResponse.DataBean.ItemsBean> main_new_sharon_list;

    /**
     * Search mode: 1 sends requests to get_origin_course and any other value to
     * get_origin_offline_course. initView sets it from the intent extra.
     */
    int type = 0;

    /**
     * Label id of the selected tab, sent with every search request; it stays empty until a tab is
     * selected.
     */
    String label_id = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_course_more;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void initView() {
        // The presenters must exist before the labels request and the first search below use them.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // The labels arrive later in GetLabelsSuccess, which builds the tabs.
        getLabelsPresenter.get_labels();
        // The adapter is built while main_new_sharon_list is still unset; the first replacing
        // search hands it the real list through setNewData.
        mainNewSharonAdapter = new MainNewAdapter(main_new_sharon_list, this);
        list.setLayoutManager(new GridLayoutManager(CourseMoreActivity.this, 2));
        mainNewSharonAdapter.openLoadAnimation(2);
        // Inflated with the RecyclerView's parent for layout parameters but not attached, then set
        // as the adapter's empty view.
        View view = LayoutInflater.from(CourseMoreActivity.this).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        mainNewSharonAdapter.setEmptyView(view);

        list.setAdapter(mainNewSharonAdapter);
        // The extra picks the mode: "2" maps to type 1 (online), any other non-null value to type
        // 2 (offline), and a missing extra to type 1. Each branch sends page 1 with load_type 1
        // and sets the matching hint; page is still at its initial 1 here.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("2")) {
                type = 1;
                GetOriginCourseSearchRequest getSharonSearchRequest = new GetOriginCourseSearchRequest();
                getSharonSearchRequest.setPage(page);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(label_id);
                getSharonSearchRequest.setKey(key_word.getText().toString());
                // The origin id is the stored origin's id, or an empty string when no origin is
                // stored.
                getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                getOriginCourseSearchPresenter.get_origin_course(getSharonSearchRequest, 1);
                key_word.setHint("搜索线上精品课程");
            } else {
                type = 2;
                GetOriginCourseSearchRequest getSharonSearchRequest = new GetOriginCourseSearchRequest();
                getSharonSearchRequest.setPage(page);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(label_id);
                getSharonSearchRequest.setKey(key_word.getText().toString());
                getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                getOriginCourseSearchPresenter.get_origin_offline_course(getSharonSearchRequest, 1);
                key_word.setHint("搜索能力训练课程");
            }
        } else {
            type = 1;
            GetOriginCourseSearchRequest getSharonSearchRequest = new GetOriginCourseSearchRequest();
            getSharonSearchRequest.setPage(page);
            getSharonSearchRequest.setPageSize(10);
            getSharonSearchRequest.setLabelId(label_id);
            getSharonSearchRequest.setKey(key_word.getText().toString());
            getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
            getOriginCourseSearchPresenter.get_origin_course(getSharonSearchRequest, 1);
            key_word.setHint("搜索线上精品课程");
        }
        key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning true consumes it,
                // while false leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new keyword restarts paging from page 1.
                    page = 1;
                    if (getIntent().getStringExtra("type") != null) {
                        if (getIntent().getStringExtra("type").equals("2")) {
                            type = 1;
                            GetOriginCourseSearchRequest getSharonSearchRequest = new GetOriginCourseSearchRequest();
                            getSharonSearchRequest.setPage(page);
                            getSharonSearchRequest.setPageSize(10);
                            getSharonSearchRequest.setLabelId(label_id);
                            getSharonSearchRequest.setKey(key_word.getText().toString());
                            getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                            getOriginCourseSearchPresenter.get_origin_course(getSharonSearchRequest, 1);
                        } else {
                            // In this branch type is not reassigned, so it keeps the value 2 that
                            // initView set.
                            GetOriginCourseSearchRequest getSharonSearchRequest = new GetOriginCourseSearchRequest();
                            getSharonSearchRequest.setPage(page);
                            getSharonSearchRequest.setPageSize(10);
                            getSharonSearchRequest.setLabelId(label_id);
                            getSharonSearchRequest.setKey(key_word.getText().toString());
                            getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                            getOriginCourseSearchPresenter.get_origin_offline_course(getSharonSearchRequest, 1);
                        }
                    } else {
                        type = 1;
                        GetOriginCourseSearchRequest getSharonSearchRequest = new GetOriginCourseSearchRequest();
                        getSharonSearchRequest.setPage(page);
                        getSharonSearchRequest.setPageSize(10);
                        getSharonSearchRequest.setLabelId(label_id);
                        getSharonSearchRequest.setKey(key_word.getText().toString());
                        getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                        getOriginCourseSearchPresenter.get_origin_course(getSharonSearchRequest, 1);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        // Only empties the box; no search is sent until the user searches again or changes tab.
        key_word.setText("");
    }

    private void initPresenter() {
        // Each presenter gets this activity as its view, so its results come back through the
        // matching callbacks below.
        getSharonSearchPresenter = new GetSharonSearchPresenter();
        getSharonSearchPresenter.setGetSharonSearchView(this);
        offlineCourseListPresenter = new OfflineCourseListPresenter();
        offlineCourseListPresenter.setGetOfflineListView(this);
        offlineCourseLabelPresenter = new OfflineCourseLabelPresenter();
        offlineCourseLabelPresenter.setOfflineCourseLabelView(this);
        getLabelsPresenter = new GetLabelsPresenter();
        getLabelsPresenter.setGetLabelsView(this);
        getOriginCourseSearchPresenter = new GetOriginCourseSearchPresenter();
        getOriginCourseSearchPresenter.setGetOriginCourseSearchView(this);
    }

    /**
     * 初始化课程分类tab
     */
    public void init_excellent_course_Tab(List<GetLabelsResponse.DataBean> title) {
        // Rebuilds the tabs from the online labels and returns early if the tab view is not bound.
        // Each selection becomes a page-1 search for that label.
        if (tab == null) {
            return;
        }
        tab.removeAllTabs();
        tab.setTabGravity(1);
        for (int index = 0; index < title.size(); index++) {
            // Tabs are added unselected, so no selection happens before the listener below is
            // installed.
            tab.addTab(tab.newTab().setText(title.get(index).getName()), false);
        }
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabs) {
                // Switching label resets paging and records the position, so a later rebuild
                // reselects the same tab.
                page = 1;
                pos = tabs.getPosition();
                label_id = title.get(tabs.getPosition()).getId();
                GetOriginCourseSearchRequest getSharonSearchRequest = new GetOriginCourseSearchRequest();
                getSharonSearchRequest.setPage(page);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(label_id);
                getSharonSearchRequest.setKey(key_word.getText().toString());
                getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() == null ? "" : SpManager.getInstence().getOrigins().getId());
                // The request goes to the presenter method that matches the current mode: 1 for
                // online, anything else for offline.
                if (type == 1) {
                    getOriginCourseSearchPresenter.get_origin_course(getSharonSearchRequest, 1);
                } else {
                    getOriginCourseSearchPresenter.get_origin_offline_course(getSharonSearchRequest, 1);
                }
                tab.getTabAt(tabs.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Selecting the saved position after the listener is installed lets that listener send the
        // search for this label. pos starts at 0, so the first build selects the first label.
        tab.getTabAt(pos).select();
    }

    /**
     * Position of the last selected tab, shared by both tab builders and used to reselect after a
     * rebuild.
     */
    int pos = 0;

    /**
     * 初始化课程分类tab
     */
    public void init_offline_course_Tab(List<OfflineCourseLabelResponse.DataBean> title) {
        // Rebuilds the tabs from the offline labels, each titled with its name and count in
        // parentheses; for example, a label with num 5 reads name(5).
        if (tab == null) {
            return;
        }
        tab.removeAllTabs();
        tab.setTabGravity(1);
        for (int index = 0; index < title.size(); index++) {
            tab.addTab(tab.newTab().setText(title.get(index).getName() + "(" + title.get(index).getNum() + ")"), false);
        }
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabs) {
                pos = tabs.getPosition();
                label_id = title.get(tabs.getPosition()).getId();
                page = 1;
                // Unlike the online tabs, this goes through the offline-list presenter with isMain
                // "2" and the label id read straight from the list, and its results arrive in
                // GetOfflineListSuccess.
                GetOfflineCourseListRequest getSharonSearchRequest = new GetOfflineCourseListRequest();
                getSharonSearchRequest.setPage(1);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(title.get(tabs.getPosition()).getId());
                getSharonSearchRequest.setIsMain("2");
                getSharonSearchRequest.setKey(key_word.getText().toString());
                offlineCourseListPresenter.get_offline_list(getSharonSearchRequest, 1);
                tab.getTabAt(tabs.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        tab.getTabAt(pos).select();

    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        // No title bar is shown; the layout's own back view calls back().
        return false;
    }

    @Override
    public void GetSharonSearchSuccess(GetSharonSearchResponse getSharonSearchResponse, boolean course_is_empty, boolean offline_course_is_empty, int load_type) {

    }

    @Override
    public void GetSharonSearchFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetOriginSharonSearchSuccess(ClassifyContentResponse loginResponse, int load_type) {

    }

    @Override
    public void GetOriginSharonSearchFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetOfflineListSuccess(OfflineCourseListResponse offlineCourseListResponse, int load_type) {
        // load_type 0 appends this page's rows. The inserted range starts at the new size minus
        // the row count; for example, 10 existing rows plus 10 new ones gives start 10 and count
        // 10.
        if (load_type == LOAD_TYPE_MORE) {
            offline_courses_list.addAll(offlineCourseListResponse.getData().getRows());
            searchCourseListAdapter.notifyItemRangeInserted(offline_courses_list.size() - offlineCourseListResponse.getData().getRows().size(), offlineCourseListResponse.getData().getRows().size());
            // Each appended page advances the next page number by one.
            page++;
        } else {
            // A replacing load here resets page to 1, unlike the origin-search callbacks, which
            // set it to 2.
            page = 1;
            offline_courses_list = offlineCourseListResponse.getData().getRows();
            searchOfflineCourseListAdapter.setNewData(offline_courses_list);
            list.scrollToPosition(0);
            searchOfflineCourseListAdapter.notifyDataSetChanged();
        }
        // Both finish calls run whichever gesture triggered the load, so neither the refresh nor
        // the load-more indicator stays open.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A page shorter than the page size of 10 is taken as the last one, so load-more turns
        // off. A full page of 10 keeps it on, and if the next page then comes back empty, that
        // load turns it off.
        if (offlineCourseListResponse.getData().getRows().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetOfflineListFailed(String message) {
        ToastUtils.showToast(message);
        // Ends both indicators on failure too. page is left unchanged, so the next load-more asks
        // for the same page again.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page number stored by the last success, with load_type 0 so the result is
        // appended; nothing resets page here.
        GetOriginCourseSearchRequest getSharonSearchRequest = new GetOriginCourseSearchRequest();
        getSharonSearchRequest.setPage(page);
        getSharonSearchRequest.setPageSize(10);
        getSharonSearchRequest.setLabelId(label_id);
        getSharonSearchRequest.setKey(key_word.getText().toString());
        getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() == null ? "" : SpManager.getInstence().getOrigins().getId());
        if (type == 1) {
            getOriginCourseSearchPresenter.get_origin_course(getSharonSearchRequest, 0);
        } else {
            getOriginCourseSearchPresenter.get_origin_offline_course(getSharonSearchRequest, 0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 with the current label and keyword, and load_type 1
        // replaces the list.
        page = 1;
        GetOriginCourseSearchRequest getSharonSearchRequest = new GetOriginCourseSearchRequest();
        getSharonSearchRequest.setPage(page);
        getSharonSearchRequest.setPageSize(10);
        getSharonSearchRequest.setLabelId(label_id);
        getSharonSearchRequest.setKey(key_word.getText().toString());
        getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() == null ? "" : SpManager.getInstence().getOrigins().getId());
        if (type == 1) {
            getOriginCourseSearchPresenter.get_origin_course(getSharonSearchRequest, 1);
        } else {
            getOriginCourseSearchPresenter.get_origin_offline_course(getSharonSearchRequest, 1);
        }
    }

    @Override
    public void OfflineCourseLabelSuccess(OfflineCourseLabelResponse offlineCourseLabelResponse) {
        // Tabs are shown only when labels exist and the first label's num is nonzero. Otherwise
        // the tabs are hidden, the offline list is emptied in place and the view scrolls to the
        // top.
        if (offlineCourseLabelResponse.getData().size() > 0) {
            if (offlineCourseLabelResponse.getData().get(0).getNum() == 0) {
                tab.setVisibility(View.GONE);
                // Clearing in place keeps the same list object that is then handed back to the
                // adapter.
                offline_courses_list.clear();
                searchOfflineCourseListAdapter.setNewData(offline_courses_list);
                list.scrollToPosition(0);
                searchOfflineCourseListAdapter.notifyDataSetChanged();
            } else {
                init_offline_course_Tab(offlineCourseLabelResponse.getData());
                tab.setVisibility(View.VISIBLE);
            }
        } else {
            tab.setVisibility(View.GONE);
            offline_courses_list.clear();
            searchOfflineCourseListAdapter.setNewData(offline_courses_list);
            list.scrollToPosition(0);
            searchOfflineCourseListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void OfflineCourseLabelFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetLabelsSuccess(GetLabelsResponse getLabelsResponse) {
        // An empty label list builds no tabs and leaves the tab visibility as it was.
        if (getLabelsResponse.getData().size() > 0) {
            init_excellent_course_Tab(getLabelsResponse.getData());
            tab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void GetLabelsFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetOriginCourseSearchSuccess(ClassifyContentResponse mainClassifyResponse, int load_type) {
        // A refresh of page 1 sets page to 2, and loading page 2 increments it to 3.
        page = load_type == 0 ? page + 1 : 2;
        // The append path needs main_new_sharon_list set by an earlier replacing result. The
        // inserted range starts at the size after adding minus the new count; for example, 20 - 10
        // = 10.
        if (load_type == 0) {
            this.main_new_sharon_list.addAll(mainClassifyResponse.getData().getItems());
            mainNewSharonAdapter.notifyItemRangeInserted(main_new_sharon_list.size() - mainClassifyResponse.getData().getItems().size(), mainClassifyResponse.getData().getItems().size());
        } else {
            // The replace path takes the response's items as the new backing list, hands it to the
            // adapter and scrolls to the top.
            this.main_new_sharon_list = mainClassifyResponse.getData().getItems();
            mainNewSharonAdapter.setNewData(main_new_sharon_list);
            list.scrollToPosition(0);
            mainNewSharonAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Same last-page rule as the offline list: fewer than 10 items turns load-more off, and a
        // full page of 10 keeps it on.
        if (mainClassifyResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetOriginCourseSearchFailed(String message) {
        ToastUtils.showToast(message);
        // Stops both indicators so the user can retry; page keeps its value, so a retry asks for
        // the same page.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void GetOriginOfflineCourseSearchSuccess(ClassifyContentResponse mainClassifyResponse, int load_type) {
        // Same paging rules as the online callback: type 0 appends and advances page, and other
        // types replace and set page to 2.
        page = load_type == 0 ? page + 1 : 2;
        // Appends to or replaces the same main_new_sharon_list as the online callback, so both
        // modes share one adapter and one page counter.
        if (load_type == 0) {
            this.main_new_sharon_list.addAll(mainClassifyResponse.getData().getItems());
            mainNewSharonAdapter.notifyItemRangeInserted(main_new_sharon_list.size() - mainClassifyResponse.getData().getItems().size(), mainClassifyResponse.getData().getItems().size());
        } else {
            this.main_new_sharon_list = mainClassifyResponse.getData().getItems();
            mainNewSharonAdapter.setNewData(main_new_sharon_list);
            list.scrollToPosition(0);
            mainNewSharonAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Fewer than 10 items disables load-more; for example, 4 items on page 3 ends paging for
        // this label and keyword.
        if (mainClassifyResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetOriginOfflineCourseSearchFailed(String message) {
        // Same failure handling as the online search: the message is shown, both indicators stop
        // and page is kept.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
