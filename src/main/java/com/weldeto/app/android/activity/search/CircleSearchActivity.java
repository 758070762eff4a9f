/*
 * Runs a keyword search over three kinds of content and shows the results, 10 per page, in one
 * two-column list with pull-to-refresh and load-more. The top strip sets type (0, 1 or 2), the
 * label strip sets label_id, and the keyword box supplies the key. The top-tab, label-tab, search,
 * refresh and load-more handlers read these fields plus the stored origin id, build a request, and
 * pass it to a presenter with a load type. The success callbacks either replace or append to
 * main_new_sharon_list, then use page and the result size to set the next page and whether
 * load-more stays on. The label strip is built when the labels request succeeds with a non-empty
 * list.
 */
package com.weldeto.app.android.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.weldeto.app.android.adapter.SharonGridListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.GetLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetOriginCourseSearchPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonSearchPresenter;
import com.weldeto.app.android.rxjava.presenter.OfflineCourseLabelPresenter;
import com.weldeto.app.android.rxjava.presenter.OfflineCourseListPresenter;
import com.weldeto.app.android.rxjava.request.GetOfflineCourseListRequest;
import com.weldeto.app.android.rxjava.request.GetOriginCourseSearchRequest;
import com.weldeto.app.android.rxjava.request.GetOriginSharonSearchRequest;
import com.weldeto.app.android.rxjava.request.GetSharonSearchRequest;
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
 * The activity implements the view interface of each presenter created in initPresenter, and is
 * both the refresh and the load-more listener of mRefreshLayout.
 */
public class CircleSearchActivity extends BaseActivity implements GetSharonSearchView, GetOfflineListView, OnLoadMoreListener, OnRefreshListener, OfflineCourseLabelView, GetLabelsView, GetOriginCourseSearchView {
    /**
     * Tabs of the top strip, created in initView; a tab's position in the strip (0, 1, 2) is the
     * value written to type when it is selected.
     */
    XTabLayout.Tab tabLayout_sharon, tabLayout_course, tabLayout_offline_course;
    /**
     * Label strip, one tab per label, rebuilt by the init_*_Tab methods; selecting one of its tabs
     * sets label_id.
     */
    @BindView(R.id.tab)
    XTabLayout tab;
    /**
     * Clear icon, visible only while the keyword box has text, as kept by the text watcher in
     * initView.
     */
    @BindView(R.id.tv_clear)
    ImageView tv_clear;
    @BindView(R.id.key_word)
    EditText key_word;
    /**
     * Top strip that chooses the content type.
     */
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> sharon_list;
    List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> course_list;
    List<OfflineCourseListResponse.DataBean.RowsBean> offline_courses_list;
    /**
     * Backing list for the only adapter on screen; results of all three types go here. It has no
     * value until the first refresh success assigns the response items, and load-more successes
     * append to it.
     */
    List<ClassifyContentResponse.DataBean.ItemsBean> main_new_sharon_list;
    /**
     * Its refresh and load-more events come back to onRefresh and onLoadMore; load-more is
     * switched off after any page shorter than 10.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    GetSharonSearchPresenter getSharonSearchPresenter;
    GetOriginCourseSearchPresenter getOriginCourseSearchPresenter;
    OfflineCourseListPresenter offlineCourseListPresenter;
    SharonGridListAdapter sharonListAdapter;
    ExcellentCourseListAdapter searchCourseListAdapter;
    OfflineGirdCourseListAdapter searchOfflineCourseListAdapter;
    OfflineCourseLabelPresenter offlineCourseLabelPresenter;
    GetLabelsPresenter getLabelsPresenter;
    MainNewAdapter mainNewSharonAdapter;
    @BindView(R.id.list)
    RecyclerView list;
    /*
   0：在线教练空间
   1：线上精品课程
   2：能力训练课程
    */
    int type = 0;

    
    /**
     * 加载类型-加载更多
     */
    private final int LOAD_TYPE_MORE = 0;
    /**
     * 加载类型-刷新
     */
    private final int LOAD_TYPE_REFRESH = 1;
    /**
     * Next page number to ask for on load-more. Refresh paths set it to 1 and ask for page 1; each
     * success then moves it on, e.g. refresh returns so page becomes 2, load-more asks for page 2,
     * and its success makes it 3. A failed request leaves it unchanged, so the next load-more asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Label filter sent with the requests; empty until a label tab is selected. It is kept when
     * the top tab changes, so switching content type keeps the current label.
     */
    String label_id = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_circle_search;
    }

    /**
     * Does nothing; the views and listeners are set up in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        // Presenters must exist before anything below can send a request, including get_labels and
        // the tab selection at the end of this method.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Starts loading labels; GetLabelsSuccess builds the label strip from them.
        getLabelsPresenter.get_labels();
        tabLayout_sharon = tabLayout.newTab();
        tabLayout_course = tabLayout.newTab();
        tabLayout_offline_course = tabLayout.newTab();
        // Clears the strip, then adds the three tabs unselected, so no tab is selected until the
        // explicit select at the end of this method.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout_sharon.setText("在线教练空间"), false);
        tabLayout.addTab(tabLayout_course.setText("线上精品课程"), false);
        tabLayout.addTab(tabLayout_offline_course.setText("能力训练课程"), false);
        // The keyboard's search action runs the same path as the search button; other actions
        // return false and are left unconsumed.
        key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search_btn();
                    return true;
                }
                return false;
            }
        });
        key_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (key_word.getText().toString().isEmpty()) {
                    tv_clear.setVisibility(View.GONE);
                } else {
                    tv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Focuses the keyword box and asks for the soft keyboard to be always visible, so typing
        // can start as soon as the screen opens.
        key_word.setFocusable(true);
        key_word.setFocusableInTouchMode(true);
        key_word.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // One adapter serves all three content types. It is built from main_new_sharon_list before
        // that field is assigned, and receives data through setNewData on the first refresh
        // success.
        mainNewSharonAdapter = new MainNewAdapter(main_new_sharon_list, this);
        // Two-column grid for every result type.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        mainNewSharonAdapter.openLoadAnimation(2);//动画
        // Inflated with the list's parent for layout params but not attached (false); it is handed
        // to the adapter as its empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        mainNewSharonAdapter.setEmptyView(emptyView);
        list.setAdapter(mainNewSharonAdapter);

        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabs) {
                // Each switch of type restarts at page 1 with the current keyword and label_id. It
                // sends a refresh, so the success callback replaces the list rather than appending
                // to it.
                switch (tabs.getPosition()) {
                    case 0:
                        type = 0;
                        page = 1;
                        GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
                        getSharonSearchRequest.setPage(page);
                        getSharonSearchRequest.setPageSize(10);
                        getSharonSearchRequest.setLabelId(label_id);
                        getSharonSearchRequest.setKey(key_word.getText().toString());
                        getSharonSearchRequest.setStatus("");
                        // Origin id comes from the stored origins object, or is empty when none is
                        // stored.
                        getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                        // Type 0 goes through the sharon presenter's origin search, and it is the
                        // only type whose request sets status (here empty).
                        getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest, LOAD_TYPE_REFRESH);
                        break;
                    case 1:
                        type = 1;
                        page = 1;
                        GetOriginCourseSearchRequest getOriginCourseSearchRequest = new GetOriginCourseSearchRequest();
                        getOriginCourseSearchRequest.setPage(page);
                        getOriginCourseSearchRequest.setPageSize(10);
                        getOriginCourseSearchRequest.setLabelId(label_id);
                        getOriginCourseSearchRequest.setKey(key_word.getText().toString());
                        getOriginCourseSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                        getOriginCourseSearchPresenter.get_origin_course(getOriginCourseSearchRequest, LOAD_TYPE_REFRESH);
                        break;
                    case 2:
                        type = 2;
                        page = 1;
                        // Type 2 sends the same request class as type 1; only the presenter method
                        // differs.
                        GetOriginCourseSearchRequest getOriginOffCourseSearchRequest = new GetOriginCourseSearchRequest();
                        getOriginOffCourseSearchRequest.setPage(page);
                        getOriginOffCourseSearchRequest.setPageSize(10);
                        getOriginOffCourseSearchRequest.setLabelId(label_id);
                        getOriginOffCourseSearchRequest.setKey(key_word.getText().toString());
                        getOriginOffCourseSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                        getOriginCourseSearchPresenter.get_origin_offline_course(getOriginOffCourseSearchRequest, LOAD_TYPE_REFRESH);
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
        // All three tabs were added unselected, so this selection runs the listener above and
        // sends the first type-0 search. label_id is still empty at that point unless a label tab
        // has already been selected.
        tabLayout.getTabAt(0).select();
    }

    /**
     * Rebuilds the label strip from the labels list, one tab per entry in list order, so a tab's
     * position is also its index into title. Selecting a tab stores that label's id and reruns the
     * current type's search from page 1. The final select of tab 0 makes the first label the
     * active filter and sends that search at once. GetLabelsSuccess calls this only with a
     * non-empty list, so tab 0 exists.
     */
    public void init_online_conversation_Tab(List<GetLabelsResponse.DataBean> title) {
        // Returns without change when the strip view is not bound.
        if (tab == null)
            return;
        tab.removeAllTabs();
        tab.setTabGravity(1);
        for (int i = 0; i < title.size(); i++) {
            tab.addTab(tab.newTab().setText(title.get(i).getName()), false);
        }
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabs) {
                page = 1;
                // title is the list captured when the strip was built, so positions map to that
                // call's labels.
                label_id = title.get(tabs.getPosition()).getId();
                page = 1;
                // The request depends on the top strip's current type. Types 1 and 2 share one
                // request shape and differ only in the presenter call.
                switch (type) {
                    case 0:
                        GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
                        getSharonSearchRequest.setPage(page);
                        getSharonSearchRequest.setPageSize(10);
                        getSharonSearchRequest.setLabelId(label_id);
                        getSharonSearchRequest.setStatus("");
                        getSharonSearchRequest.setKey(key_word.getText().toString());
                        getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                        getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest, LOAD_TYPE_REFRESH);
                        break;
                    case 1:
                    case 2:
                        GetOriginCourseSearchRequest getOriginCourseSearchRequest = new GetOriginCourseSearchRequest();
                        getOriginCourseSearchRequest.setPage(page);
                        getOriginCourseSearchRequest.setPageSize(10);
                        getOriginCourseSearchRequest.setLabelId(label_id);
                        getOriginCourseSearchRequest.setKey(key_word.getText().toString());
                        getOriginCourseSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");

                        if (type == 1) {
                            getOriginCourseSearchPresenter.get_origin_course(getOriginCourseSearchRequest, LOAD_TYPE_REFRESH);
                        } else {
                            getOriginCourseSearchPresenter.get_origin_offline_course(getOriginCourseSearchRequest, LOAD_TYPE_REFRESH);
                        }
                        break;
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
        // The tabs were added unselected, so this runs the listener and starts a search filtered
        // by the first label for the current type.
        tab.getTabAt(0).select();
    }

    /**
     * Builds the label strip from course labels shown as name(count), e.g. a label named Design
     * with 12 items reads "Design(12)". The whole strip is hidden when the first label's count is
     * 0 and shown otherwise; later labels do not change visibility. Selecting a tab sends a page-1
     * GetSharonSearchRequest with the keyword, the label id, tab type "2" and isMain "2" through
     * get_sharon_search.
     */
    public void init_excellent_course_Tab(List<GetSharonSearchResponse.DataBean.CourseLabelsBean> title) {
        if (tab == null)
            return;
        tab.removeAllTabs();
        tab.setTabGravity(1);
        for (int i = 0; i < title.size(); i++) {
            tab.addTab(tab.newTab().setText(title.get(i).getName() + "(" + title.get(i).getNum() + ")"), false);
            if (i == 0) {
                if (title.get(i).getNum() == 0)
                    tab.setVisibility(View.GONE);
                else
                    tab.setVisibility(View.VISIBLE);
            }
        }
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabs) {
                page = 1;
                // label_id is updated too, so later refresh and load-more requests carry this
                // label.
                label_id = title.get(tabs.getPosition()).getId();
                GetSharonSearchRequest getSharonSearchRequest = new GetSharonSearchRequest();
                getSharonSearchRequest.setPage(1);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setTabType("2");
                getSharonSearchRequest.setLabelId(title.get(tabs.getPosition()).getId());
                getSharonSearchRequest.setIsMain("2");
                getSharonSearchRequest.setKeyword(key_word.getText().toString());
                getSharonSearchPresenter.get_sharon_search(getSharonSearchRequest, true, false, 1);
                tab.getTabAt(tabs.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        tab.getTabAt(0).select();
    }

    /**
     * Same strip layout and visibility rule as init_excellent_course_Tab, but for offline course
     * labels. Selecting a tab sends a page-1 GetOfflineCourseListRequest with the keyword, the
     * label id and isMain "2" through the offline list presenter, as a refresh.
     */
    public void init_offline_course_Tab(List<OfflineCourseLabelResponse.DataBean> title) {
        if (tab == null)
            return;
        tab.removeAllTabs();
        tab.setTabGravity(1);
        for (int i = 0; i < title.size(); i++) {
            tab.addTab(tab.newTab().setText(title.get(i).getName() + "(" + title.get(i).getNum() + ")"), false);
            if (i == 0) {
                if (title.get(i).getNum() == 0)
                    tab.setVisibility(View.GONE);
                else
                    tab.setVisibility(View.VISIBLE);
            }
        }
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabs) {
                page = 1;
                label_id = title.get(tabs.getPosition()).getId();
                GetOfflineCourseListRequest getSharonSearchRequest = new GetOfflineCourseListRequest();
                getSharonSearchRequest.setPage(1);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(title.get(tabs.getPosition()).getId());
                getSharonSearchRequest.setIsMain("2");
                getSharonSearchRequest.setKey(key_word.getText().toString());
                offlineCourseListPresenter.get_offline_list(getSharonSearchRequest, LOAD_TYPE_REFRESH);
                tab.getTabAt(tabs.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        tab.getTabAt(0).select();
    }

    /**
     * Creates the five presenters and registers this activity as the view of each one before any
     * request is sent.
     */
    private void initPresenter() {
        //搜索
        getSharonSearchPresenter = new GetSharonSearchPresenter();
        getSharonSearchPresenter.setGetSharonSearchView(this);
        //能力训练课程
        offlineCourseListPresenter = new OfflineCourseListPresenter();
        offlineCourseListPresenter.setGetOfflineListView(this);
        //获取能力训练标签
        offlineCourseLabelPresenter = new OfflineCourseLabelPresenter();
        offlineCourseLabelPresenter.setOfflineCourseLabelView(this);
        //标签列表
        getLabelsPresenter = new GetLabelsPresenter();
        getLabelsPresenter.setGetLabelsView(this);
        //获取精品课程和能力训练课程列表
        getOriginCourseSearchPresenter = new GetOriginCourseSearchPresenter();
        getOriginCourseSearchPresenter.setGetOriginCourseSearchView(this);
    }

    /**
     * Closes the screen through the base class.
     */
    @OnClick({R.id.imgBack})
    public void back() {
        finished();
    }

    /**
     * Shows the strips and the list, hides the keyboard, and reruns the current type's search from
     * page 1 with the box's current text and label_id. It is also reached from the keyboard search
     * action.
     */
    @OnClick({R.id.search_btn})
    public void search_btn() {
        tabLayout.setVisibility(View.VISIBLE);
        list.setVisibility(View.VISIBLE);
        // Makes the label strip visible again even if an init_*_Tab call hid it for a zero count.
        tab.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token belongs to this activity's window, so the keyboard is
        // hidden whichever view has focus.
        imm.hideSoftInputFromWindow(CircleSearchActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        page = 1;
        switch (type) {
            case 0:
                GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
                getSharonSearchRequest.setPage(page);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(label_id);
                getSharonSearchRequest.setStatus("");
                getSharonSearchRequest.setKey(key_word.getText().toString());
                getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest, LOAD_TYPE_REFRESH);
                break;
            case 1:
            case 2:
                GetOriginCourseSearchRequest getOriginCourseSearchRequest = new GetOriginCourseSearchRequest();
                getOriginCourseSearchRequest.setPage(page);
                getOriginCourseSearchRequest.setPageSize(10);
                getOriginCourseSearchRequest.setLabelId(label_id);
                getOriginCourseSearchRequest.setKey(key_word.getText().toString());
                getOriginCourseSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                if (type == 1) {
                    getOriginCourseSearchPresenter.get_origin_course(getOriginCourseSearchRequest, LOAD_TYPE_REFRESH);
                } else {
                    getOriginCourseSearchPresenter.get_origin_offline_course(getOriginCourseSearchRequest, LOAD_TYPE_REFRESH);
                }
                break;
        }
    }

    @OnClick({R.id.tv_clear})
    public void tv_clear() {
        key_word.setText("");
    }

    @Override
    public void GetSharonSearchSuccess(GetSharonSearchResponse getSharonSearchResponse, boolean mAll, boolean mIsSearch, int type) {

    }

    @Override
    public void GetSharonSearchFailed(String errorMsg) {

    }

    /**
     * Handles type-0 results. The int parameter is the load type and hides the type field inside
     * this method, so type here is LOAD_TYPE_MORE or LOAD_TYPE_REFRESH, not the tab.
     */
    @Override
    public void GetOriginSharonSearchSuccess(ClassifyContentResponse mainClassifyResponse, int type) {
        // A load-more success advances the page counter, and a refresh success sets it to 2. So
        // after page 1 returns, the next load-more asks for page 2, however many refreshes returned.
        page = type == LOAD_TYPE_MORE ? page + 1 : 2;
        // Load-more appends and tells the adapter only about the new range. With 10 items shown
        // and 10 arriving, size becomes 20 and the inserted range starts at 20 - 10 = 10, with
        // count 10.
        if (type == LOAD_TYPE_MORE) {
            main_new_sharon_list.addAll(mainClassifyResponse.getData().getItems());
            mainNewSharonAdapter.notifyItemRangeInserted(main_new_sharon_list.size() - mainClassifyResponse.getData().getItems().size(), mainClassifyResponse.getData().getItems().size());
        } else {
            // Refresh replaces the list field with the response items, hands them to the adapter,
            // and scrolls back to the top.
            main_new_sharon_list = mainClassifyResponse.getData().getItems();
            mainNewSharonAdapter.setNewData(main_new_sharon_list);
            list.scrollToPosition(0);
            mainNewSharonAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        // Close both the load-more and the refresh indicators whichever kind of request this was,
        // so neither spinner stays open. The list failure callbacks close them too.
        mRefreshLayout.finishRefresh();
        // A page shorter than the requested 10 is taken as the last one: 7 items turns load-more
        // off, while exactly 10 leaves it on. When the total is an exact multiple of 10, it
        // therefore takes one more load-more that comes back short before load-more is switched
        // off.
        if (mainClassifyResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetOriginSharonSearchFailed(String errorMsg) {
        // Stops both indicators and shows the message; the list and page stay as they were.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void GetOfflineListSuccess(OfflineCourseListResponse offlineCourseListResponse, int load_type) {

    }

    @Override
    public void GetOfflineListFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Asks for the stored page without resetting it, using the same type, keyword and label as the
     * current query; the success callback then advances page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (type) {
            case 0:
                GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
                getSharonSearchRequest.setPage(page);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(label_id);
                getSharonSearchRequest.setStatus("");
                getSharonSearchRequest.setKey(key_word.getText().toString());
                getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest, LOAD_TYPE_MORE);
                break;
            case 1:
            case 2:
                GetOriginCourseSearchRequest getOriginCourseSearchRequest = new GetOriginCourseSearchRequest();
                getOriginCourseSearchRequest.setPage(page);
                getOriginCourseSearchRequest.setPageSize(10);
                getOriginCourseSearchRequest.setLabelId(label_id);
                getOriginCourseSearchRequest.setKey(key_word.getText().toString());
                getOriginCourseSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                if (type == 1) {
                    getOriginCourseSearchPresenter.get_origin_course(getOriginCourseSearchRequest, LOAD_TYPE_MORE);
                } else {
                    getOriginCourseSearchPresenter.get_origin_offline_course(getOriginCourseSearchRequest, LOAD_TYPE_MORE);
                }
                break;
        }
    }

    /**
     * Pull-to-refresh resets to page 1 and repeats the current type's query as a refresh, so its
     * result replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        switch (type) {
            case 0:
                GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
                getSharonSearchRequest.setPage(page);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(label_id);
                getSharonSearchRequest.setStatus("");
                getSharonSearchRequest.setKey(key_word.getText().toString());
                getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest, LOAD_TYPE_REFRESH);
                break;
            case 1:
            case 2:
                GetOriginCourseSearchRequest getOriginCourseSearchRequest = new GetOriginCourseSearchRequest();
                getOriginCourseSearchRequest.setPage(page);
                getOriginCourseSearchRequest.setPageSize(10);
                getOriginCourseSearchRequest.setLabelId(label_id);
                getOriginCourseSearchRequest.setKey(key_word.getText().toString());
                getOriginCourseSearchRequest.setOriginId(SpManager.getInstence().getOrigins() != null ? SpManager.getInstence().getOrigins().getId() : "");
                if (type == 1) {
                    getOriginCourseSearchPresenter.get_origin_course(getOriginCourseSearchRequest, LOAD_TYPE_REFRESH);
                } else {
                    getOriginCourseSearchPresenter.get_origin_offline_course(getOriginCourseSearchRequest, LOAD_TYPE_REFRESH);
                }
                break;
        }
    }

    @Override
    public void OfflineCourseLabelSuccess(OfflineCourseLabelResponse mOfflineCourseLabelResponse) {

    }

    @Override
    public void OfflineCourseLabelFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * An empty label list leaves the label strip and label_id as they were.
     */
    @Override
    public void GetLabelsSuccess(GetLabelsResponse getLabelsResponse) {
        if (getLabelsResponse.getData().size() > 0) {
            init_online_conversation_Tab(getLabelsResponse.getData());
        }
    }

    @Override
    public void GetLabelsFailed(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Handles type-1 results with the same paging, list and load-more rules as
     * GetOriginSharonSearchSuccess. Here too the type parameter is the load type and hides the tab
     * field.
     */
    @Override
    public void GetOriginCourseSearchSuccess(ClassifyContentResponse mainClassifyResponse, int type) {
        page = type == LOAD_TYPE_MORE ? page + 1 : 2;
        if (type == LOAD_TYPE_MORE) {
            main_new_sharon_list.addAll(mainClassifyResponse.getData().getItems());
            mainNewSharonAdapter.notifyItemRangeInserted(main_new_sharon_list.size() - mainClassifyResponse.getData().getItems().size(), mainClassifyResponse.getData().getItems().size());
        } else {
            main_new_sharon_list = mainClassifyResponse.getData().getItems();
            mainNewSharonAdapter.setNewData(main_new_sharon_list);
            list.scrollToPosition(0);
            mainNewSharonAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (mainClassifyResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetOriginCourseSearchFailed(String errorMsg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Handles type-2 results the same way. Its parameter is named load_type, so the type field is
     * not hidden here.
     */
    @Override
    public void GetOriginOfflineCourseSearchSuccess(ClassifyContentResponse mainClassifyResponse, int load_type) {
        page = load_type == LOAD_TYPE_MORE ? page + 1 : 2;
        if (load_type == LOAD_TYPE_MORE) {
            main_new_sharon_list.addAll(mainClassifyResponse.getData().getItems());
            mainNewSharonAdapter.notifyItemRangeInserted(main_new_sharon_list.size() - mainClassifyResponse.getData().getItems().size(), mainClassifyResponse.getData().getItems().size());
        } else {
            main_new_sharon_list = mainClassifyResponse.getData().getItems();
            mainNewSharonAdapter.setNewData(main_new_sharon_list);
            list.scrollToPosition(0);
            mainNewSharonAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (mainClassifyResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Like the other list failures, it closes both indicators so neither spinner stays open, and
     * leaves page for a retry.
     */
    @Override
    public void GetOriginOfflineCourseSearchFailed(String errorMsg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.showToast(errorMsg);
    }
}
