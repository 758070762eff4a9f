/*
 * Shows a searchable, paged list; the user picks one item, which is posted on the event bus before
 * the screen closes. initView sets up the refresh layout, adapter and input listeners and sends
 * the first request through GetSelectSharonPresenter. The presenter answers through
 * GetSelectSharonSuccess or GetSelectSharonFailed. All request paths share the page counter:
 * refresh and search reset it to 1, and each successful response moves it up one. Pages hold 10
 * items, and a shorter page turns load-more off.
 */
package com.weldeto.app.android.activity.shalon;

import android.graphics.Color;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.SelectSharonAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.rxjava.presenter.GetSelectSharonPresenter;
import com.weldeto.app.android.rxjava.request.GetSelectSharonRequest;
import com.weldeto.app.android.rxjava.response.GetSelectSharonResponse;
import com.weldeto.app.android.rxjava.view.GetSelectSharonView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectSharonListActivity extends BaseActivity implements GetSelectSharonView, OnLoadMoreListener, OnRefreshListener  {

    @BindView(R.id.sharon_list)
    RecyclerView sharon_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    String key = "";

    /**
     * Next page to request, counting from 1; only GetSelectSharonSuccess moves it forward.
     */
    private int page = 1;
    /**
     * The success callback compares its type argument with these: MORE appends to the list and
     * REFRESH replaces it.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    SelectSharonAdapter selectSharonAdapter;
    List<GetSelectSharonResponse.DataBean.ItemsBean> data;
    GetSelectSharonPresenter getSelectSharonPresenter;

    @BindView(R.id.key_word)
    EditText key_word;

    @BindView(R.id.tv_clear)
    ImageView tv_clear;


    @BindView(R.id.right_btn)
    TextView right_btn;

    /**
     * Item last picked in the adapter; it stays null until the adapter's select callback runs, and
     * right_btn posts whatever it holds.
     */
    GetSelectSharonResponse.DataBean.ItemsBean selectItem;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_select_sharon_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {

    }

    /**
     * The presenter is created before the first request below, and data exists before the adapter
     * is built on it.
     */
    @Override
    public void initView() {
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        initPresenter();
        data = new ArrayList<>();

        // Picking an item records it and enables right_btn with a new text color.
        selectSharonAdapter = new SelectSharonAdapter(data, new SelectSharonAdapter.onSelectListener() {
            @Override
            public void onSelectListener(GetSelectSharonResponse.DataBean.ItemsBean id) {
                selectItem = id;
                right_btn.setTextColor( Color.parseColor("#FFFF6622"));
                right_btn.setEnabled(true);
            }
        });
        sharon_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The empty view is inflated with the list's parent for layout parameters but not
        // attached, so the adapter decides when to show it.
        View view =  LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) sharon_list.getParent(), false);
        selectSharonAdapter.setEmptyView(view);
        sharon_list.setAdapter(selectSharonAdapter);

        // The first load asks for page 1 with the current key_word text as a refresh, so its
        // result replaces the list.
        page = 1;

        GetSelectSharonRequest getSelectSharonRequest = new GetSelectSharonRequest();
        getSelectSharonRequest.setKey(key_word.getText().toString());
        getSelectSharonRequest.setPage(page + "");
        getSelectSharonRequest.setPageSize("10");
        getSelectSharonPresenter.get_select_sharon(getSelectSharonRequest, LOAD_TYPE_REFRESH);

        key_word.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // The clear icon is hidden whenever the text becomes empty, shown whenever it is not,
            // shown on gaining focus even with empty text, and hidden on losing focus.
            @Override
            public void afterTextChanged(Editable s) {
                if (key_word.getText().toString().isEmpty()) {
                    tv_clear.setVisibility(View.GONE);
                } else {
                    tv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        key_word.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_clear.setVisibility(View.VISIBLE);
                } else {
                    tv_clear.setVisibility(View.GONE);
                }
            }
        });

        key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a new search from page 1 and returns true to
                // consume the action; any other action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    GetSelectSharonRequest getSelectSharonRequest = new GetSelectSharonRequest();
                    getSelectSharonRequest.setKey(key_word.getText().toString());
                    getSelectSharonRequest.setPage(page + "");
                    getSelectSharonRequest.setPageSize("10");
                    getSelectSharonPresenter.get_select_sharon(getSelectSharonRequest, LOAD_TYPE_REFRESH);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        key_word.setText("");
    }

    /**
     * Posts an event with code 65297 carrying selectItem, which is null if nothing was picked,
     * then closes the screen.
     */
    @OnClick(R.id.right_btn)
    public void right_btn() {
        EventBusUtils.sendEvent(new BaseEvent<>(65297, selectItem));
        finished();
    }

    private void initPresenter() {
        getSelectSharonPresenter = new GetSelectSharonPresenter();
        getSelectSharonPresenter.setGetSelectSharonView(this);
    }

    /**
     * The page advances for both load types: a refresh of page 1 leaves it at 2, so the next
     * load-more asks for page 2, and loading page 2 leaves it at 3.
     */
    @Override
    public void GetSelectSharonSuccess(GetSelectSharonResponse getSelectSharonResponse, int type) {
        page ++;

        if (type == LOAD_TYPE_MORE) {
            data.addAll(getSelectSharonResponse.getData().getItems());
            // Example: with 10 items shown and 10 new ones, data.size() is 20 after addAll, so the
            // insertion starts at 20 - 10 = 10 with a count of 10.
            selectSharonAdapter.notifyItemRangeInserted(data.size() - getSelectSharonResponse.getData().getItems().size(), getSelectSharonResponse.getData().getItems().size());
        } else {
            // A refresh puts the response list itself in data, so later load-mores append to that
            // same list object.
            data =  getSelectSharonResponse.getData().getItems();
            selectSharonAdapter.setNewData(data);
            sharon_list.scrollToPosition(0);
            selectSharonAdapter.notifyDataSetChanged();
        }

        // Both finish calls run for either type, which ends whichever of the two animations is
        // running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // A page with fewer than 10 items is taken as the last and disables load-more. Exactly 10
        // keeps it on, so a total that divides by 10 costs one more request, which returns fewer
        // items, possibly none.
        if (getSelectSharonResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * page is not advanced on failure, so the next load-more asks for the same page again.
     */
    @Override
    public void GetSelectSharonFailed(String msg) {
        ToastUtils.showToast(msg);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Asks for the page left by the last success, using the current key_word text as the key.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        GetSelectSharonRequest getSelectSharonRequest = new GetSelectSharonRequest();
        getSelectSharonRequest.setKey(key_word.getText().toString());
        getSelectSharonRequest.setPage(page + "");
        getSelectSharonRequest.setPageSize("10");
        getSelectSharonPresenter.get_select_sharon(getSelectSharonRequest, LOAD_TYPE_MORE);
    }

    /**
     * Pull-to-refresh restarts from page 1 with the current text, the same request a search sends.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        GetSelectSharonRequest getSelectSharonRequest = new GetSelectSharonRequest();
        getSelectSharonRequest.setKey(key_word.getText().toString());
        getSelectSharonRequest.setPage(page + "");
        getSelectSharonRequest.setPageSize("10");
        getSelectSharonPresenter.get_select_sharon(getSelectSharonRequest, LOAD_TYPE_REFRESH);
    }
}
