/*
 * Shows search results in a two-column grid, filtered by a server-loaded label row, a fixed row of
 * four status tabs and a typed keyword. Every request is rebuilt from the shared fields label_id,
 * itemStatus, page and the keyword box, and the origin id stored in SpManager. The labels are
 * fetched first. When they arrive, selecting the label tab at pos sends the first search, or
 * onRefresh sends it when there are none. Results come back through GetOriginSharonSearchSuccess,
 * which replaces or appends to the grid and turns load-more on only after a full page of 10.
 */
package com.weldeto.app.android.activity.shalon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.MainNewAdapter;
import com.weldeto.app.android.adapter.SharonGridListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.ClassifyContentPresenter;
import com.weldeto.app.android.rxjava.presenter.GetLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetSharonSearchPresenter;
import com.weldeto.app.android.rxjava.request.GetOriginSharonSearchRequest;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;
import com.weldeto.app.android.rxjava.response.GetLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.view.ClassifyContentView;
import com.weldeto.app.android.rxjava.view.GetLabelsView;
import com.weldeto.app.android.rxjava.view.GetSharonSearchView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.List;

/**
 * Acts as the view for the search, classify and label presenters, and as the pull-to-refresh and
 * load-more listener of the refresh layout.
 */
public class SharonMoreActivity extends BaseActivity implements GetSharonSearchView, OnLoadMoreListener, OnRefreshListener, ClassifyContentView, GetLabelsView {


    /**
     * Label tab row, filled from the labels response by init_online_conversation_Tab.
     */
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.list)
    RecyclerView list;
    SharonGridListAdapter sharonListAdapter;
    GetSharonSearchPresenter getSharonSearchPresenter;
    List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> sharon_list;
    /**
     * Status tab row; a tab's position becomes the status filter.
     */
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    /**
     * Empty for the first status tab, otherwise that tab's position as text, e.g. "2" for the
     * third tab.
     */
    String itemStatus = "";
    int type = 0;
    /**
     * Id of the chosen label, sent with every later search; empty until a label tab is selected.
     */
    String label_id = "";
    @BindView(R.id.key_word)
    EditText key_word;

    @BindView(R.id.tv_clear)
    ImageView tv_clear;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Next page to ask for on load-more; set to 1 before each fresh search and advanced after each
     * successful response.
     */
    private int page = 1;
    /**
     * These two values match the second argument given to get_origin_sharon_search and returned as
     * LOAD_TYPE.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    XTabLayout.Tab all_sharon;
    XTabLayout.Tab has_not_start_sharon;
    XTabLayout.Tab start_sharon;
    XTabLayout.Tab replay_sharon;
    /**
     * Items shown in the grid; null until the first successful search.
     */
    List<ClassifyContentResponse.DataBean.ItemsBean> main_new_sharon_list;
    ClassifyContentPresenter classifyContentPresenter;
    MainNewAdapter mainNewSharonAdapter;

    GetLabelsPresenter getLabelsPresenter;
    /**
     * Index of the label tab to select once labels load; read from the "pos" intent extra and
     * updated on each label choice.
     */
    int pos=0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sharon_more;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        // Presenters must exist before get_labels below and before any listener can fire a
        // request.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        all_sharon = tabLayout.newTab();
        has_not_start_sharon = tabLayout.newTab();
        start_sharon = tabLayout.newTab();
        replay_sharon = tabLayout.newTab();
        // Clears any tabs the layout already holds, so the row has exactly these four.
        tabLayout.removeAllTabs();
        // The listener is attached only later, so making the first tab selected here sends no
        // request.
        tabLayout.addTab(all_sharon.setText("默认"), true);
        tabLayout.addTab(has_not_start_sharon.setText("未开始"), false);
        tabLayout.addTab(start_sharon.setText("直播中"), false);
        tabLayout.addTab(replay_sharon.setText("可回放"), false);
        getLabelsPresenter.get_labels();
        key_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds text, including after
                // tv_clear empties it.
                if (key_word.getText().toString().isEmpty()) {
                    tv_clear.setVisibility(View.GONE);
                } else {
                    tv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        // main_new_sharon_list is still null here; the first successful search supplies the items
        // through setNewData.
        mainNewSharonAdapter = new MainNewAdapter(main_new_sharon_list,this);
        list.setLayoutManager(new GridLayoutManager(SharonMoreActivity.this, 2));

//最新的设置加载动画api
        mainNewSharonAdapter.openLoadAnimation(2);
        // Passing the list's parent with attachToRoot false gives the empty view layout params
        // without adding it to that parent.
        View view = LayoutInflater.from(SharonMoreActivity.this).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        mainNewSharonAdapter.setEmptyView(view);
        list.setAdapter(mainNewSharonAdapter);
        type = 0;
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A status change starts over at page 1 but keeps the current label and keyword.
                type = 0;
                page = 1;
                if (tab.getPosition() != 0) {
                    itemStatus = tab.getPosition() + "";
                } else {
                    itemStatus = "";
                }
                GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
                getSharonSearchRequest.setPage(1);
                // Page size 10 matches the fewer-than-10 check that switches load-more off.
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(label_id);
                getSharonSearchRequest.setStatus(itemStatus);
                getSharonSearchRequest.setKey(key_word.getText().toString());
                // Sends an empty origin id when SpManager has no stored origins.
                getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins()==null?"":SpManager.getInstence().getOrigins().getId());
                getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest,1);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The extra is read as a string and defaults to "0"; any non-numeric value makes parseInt
        // throw NumberFormatException.
        String pos_=getIntent().getStringExtra("pos")==null?"0":getIntent().getStringExtra("pos");
        pos = Integer.parseInt(pos_);

        // Tab 0 was added as selected, so this select only reports a reselect and sends nothing.
        // The first search comes from the label tab once labels arrive, or from onRefresh when
        // there are none.
        tabLayout.getTabAt(0).select();

        key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action sends a request and consumes the event; other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
                    getSharonSearchRequest.setPage(1);
                    getSharonSearchRequest.setPageSize(10);
                    getSharonSearchRequest.setLabelId(label_id);
                    getSharonSearchRequest.setStatus(itemStatus);
                    getSharonSearchRequest.setKey(key_word.getText().toString());
                    getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins()==null?"":SpManager.getInstence().getOrigins().getId());
                    getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest,1);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        // Emptying the box hides this button through the text watcher but sends no new search.
        key_word.setText("");
    }

    public void init_online_conversation_Tab(List<GetLabelsResponse.DataBean> title) {

        // Returns without changes when the label row view is null.
        if (tab == null) {
            return;
        }
        tab.removeAllTabs();
        tab.setTabGravity(XTabLayout.GRAVITY_CENTER);
        // Tabs are added unselected, in the same order as title, so a tab position indexes
        // straight into title.
        for (GetLabelsResponse.DataBean tit : title
        ) {
            tab.addTab(tab.newTab().setText(tit.getName()), false);
        }
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabs) {
                page = 1;
                pos=tabs.getPosition();
                // Storing label_id lets refresh, load-more, status changes and keyword searches
                // keep this label filter.
                label_id = title.get(tabs.getPosition()).getId();

                GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
                getSharonSearchRequest.setPage(1);
                getSharonSearchRequest.setPageSize(10);
                getSharonSearchRequest.setLabelId(title.get(tabs.getPosition()).getId());
                getSharonSearchRequest.setStatus(itemStatus);
                getSharonSearchRequest.setKey(key_word.getText().toString());
                getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins()==null?"":SpManager.getInstence().getOrigins().getId());
                getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest,1);
                tab.getTabAt(tabs.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // No label tab is selected yet, so this fires onTabSelected and sends the first search;
        // pos must be below title.size() for getTabAt to return a tab.
        tab.getTabAt(pos).select();

    }

    /**
     * Binds each presenter to this activity so its callbacks reach the methods below.
     */
    private void initPresenter() {
        getSharonSearchPresenter = new GetSharonSearchPresenter();
        getSharonSearchPresenter.setGetSharonSearchView(this);
        classifyContentPresenter = new ClassifyContentPresenter();
        classifyContentPresenter.setClassifyContentView(this);
        getLabelsPresenter = new GetLabelsPresenter();
        getLabelsPresenter.setGetLabelsView(this);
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
    public void GetSharonSearchSuccess(GetSharonSearchResponse getSharonSearchResponse, boolean needClean, boolean is_end, int LOAD_TYPE) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
        getSharonSearchRequest.setPage(page);
        getSharonSearchRequest.setPageSize(10);
        getSharonSearchRequest.setLabelId(label_id);
        getSharonSearchRequest.setStatus(itemStatus);
        getSharonSearchRequest.setKey(key_word.getText().toString());
        getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins()==null?"":SpManager.getInstence().getOrigins().getId());
        getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest,0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        GetOriginSharonSearchRequest getSharonSearchRequest = new GetOriginSharonSearchRequest();
        getSharonSearchRequest.setPage(page);
        getSharonSearchRequest.setPageSize(10);
        getSharonSearchRequest.setLabelId(label_id);
        getSharonSearchRequest.setKey(key_word.getText().toString());
        getSharonSearchRequest.setStatus(itemStatus);
        getSharonSearchRequest.setOriginId(SpManager.getInstence().getOrigins()==null?"":SpManager.getInstence().getOrigins().getId());
        getSharonSearchPresenter.get_origin_sharon_search(getSharonSearchRequest,1);
    }

    @Override
    public void GetSharonSearchFailed(String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void GetOriginSharonSearchSuccess(ClassifyContentResponse mainClassifyResponse, int LOAD_TYPE) {
        // The page counter advances on every successful response, refresh included: a refresh
        // sends page 1 and leaves page at 2, so the next load-more asks for page 2. Tab and search
        // requests also send page 1, and their handlers reset page to 1 first.
        page++;
        // LOAD_TYPE is the second argument passed to get_origin_sharon_search: 0 from onLoadMore
        // appends, and 1 from refresh, tab changes and search replaces the list, as does a
        // load-more before any list was shown.
        if (LOAD_TYPE == LOAD_TYPE_MORE && main_new_sharon_list != null) {
            main_new_sharon_list.addAll(mainClassifyResponse.getData().getItems());
            // Start index is the new size minus the added count: 10 items plus 10 new gives size
            // 20, so items 10 to 19 are announced as inserted.
            mainNewSharonAdapter.notifyItemRangeInserted(main_new_sharon_list.size() - mainClassifyResponse.getData().getItems().size(), mainClassifyResponse.getData().getItems().size());
        } else {
            main_new_sharon_list = mainClassifyResponse.getData().getItems();
            mainNewSharonAdapter.setNewData(main_new_sharon_list);
            list.scrollToPosition(0);
            mainNewSharonAdapter.notifyDataSetChanged();
        }
        // Both are finished because the same handler serves pull-to-refresh and load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A short page counts as the last one: 7 items disable load-more, while exactly 10 keep it
        // on, even if the next page turns out empty.
        if (mainClassifyResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void GetOriginSharonSearchFailed(String message) {
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }


    @Override
    public void ClassifyContentSuccess(ClassifyContentResponse classifyContentResponse, int LOAD_TYPE) {

    }

    /**
     * Only shows the message; no other state changes here.
     */
    @Override
    public void ClassifyContentFailed(String message) {
        ToastUtils.showToast(message);
    }




    @Override
    public void GetLabelsSuccess(GetLabelsResponse getLabelsResponse) {
        // An empty label list leaves the label tab row in its layout default visibility and never
        // sets label_id, so it stays empty; the first search then goes out unfiltered.
        if (getLabelsResponse.getData().size() > 0) {
            init_online_conversation_Tab(getLabelsResponse.getData());
            tab.setVisibility(View.VISIBLE);
        } else {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void GetLabelsFailed(String message) {
        ToastUtils.showToast(message);
    }
}
