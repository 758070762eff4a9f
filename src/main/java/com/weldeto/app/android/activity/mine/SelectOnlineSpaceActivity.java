/*
 * Lists the online spaces for the customer id passed in the starting intent, lets the user pick
 * one, and submits it as a claim against the intent's "sharonId". initView wires the list, the
 * search box and pull-to-refresh, then loads page 1 with an empty key. Search, refresh and
 * load-more all build the same paged request, and every response returns through
 * SelectOnlineSpaceSuccess, which uses the shared page counter to decide whether to replace or
 * append. The confirm button stays disabled until an item is selected, and a successful claim
 * returns result code 2 and closes the screen.
 */
package com.weldeto.app.android.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.weldeto.app.android.adapter.SelectOnlineSpaceAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.DemandSpacePresenter;
import com.weldeto.app.android.rxjava.presenter.SelectOnlineSpacePresenter;
import com.weldeto.app.android.rxjava.request.DemandSpaceRequst;
import com.weldeto.app.android.rxjava.request.SelectOnlineSpaceRequst;
import com.weldeto.app.android.rxjava.response.DemandSpaceRespone;
import com.weldeto.app.android.rxjava.response.SelectOnlineSpaceRespone;
import com.weldeto.app.android.rxjava.view.DemandSpaceView;
import com.weldeto.app.android.rxjava.view.SelectOnlineSpaceView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOnlineSpaceActivity extends BaseActivity implements DemandSpaceView, SelectOnlineSpaceView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.recycler_online_view)
    RecyclerView recycler_online_view;
    @BindView(R.id.text_sure_view)
    TextView text_sure_view;
    @BindView(R.id.key_word)
    EditText key_word;
    @BindView(R.id.tv_clear)
    ImageView tv_clear;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;


    private SelectOnlineSpaceRespone respone;
    /**
     * Passed to the adapter and changed in place, with a notifyDataSetChanged after each change;
     * each item also carries the selection flag that the confirm button reads.
     */
    private List<SelectOnlineSpaceRespone.DataDTO.ItemsDTO> list = new ArrayList<>();
    private SelectOnlineSpaceAdapter selectOnlineSpaceAdapter;
    /**
     * Both ids are read from the intent on every initData call; onRefresh and onLoadMore reuse the
     * stored id, so they depend on initData having run first, which initView does.
     */
    private String id;
    private String sharonId;
    /**
     * A 1-based page index shared by search, refresh and load-more; SelectOnlineSpaceSuccess reads
     * it when a response arrives to choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 10;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_online;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        smart_refresh_layout.setOnLoadMoreListener(this);
        smart_refresh_layout.setOnRefreshListener(this);
        recycler_online_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Stays disabled until the first accepted selection in the item callback below.
        text_sure_view.setEnabled(false);
        selectOnlineSpaceAdapter = new SelectOnlineSpaceAdapter(this, list, new SelectOnlineSpaceAdapter.OnItemClieck() {
            @Override
            public void onclick(int position, int status, ImageView viewById) {
                // Tapping an item whose request id is non-empty does nothing; any other tap
                // enables and recolors the confirm button before moving the selection flag.
                if (!list.get(status).getRequestId().equals("")) {
                } else {
                    text_sure_view.setEnabled(true);
                    text_sure_view.setTextColor(getResources().getColor(R.color.orange_6622));
                    //position项设为未选中，status项设为选中
                    list.get(position).setItemDTo(false);
                    list.get(status).setItemDTo(true);
                    selectOnlineSpaceAdapter.notifyDataSetChanged();
                }
            }
        });
        recycler_online_view.setAdapter(selectOnlineSpaceAdapter);
        key_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon is shown only while the box holds text.
                if (key_word.getText().toString().isEmpty()) {
                    tv_clear.setVisibility(View.GONE);
                } else {
                    tv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search restarts from an empty list at the first page.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && key_word.getText().toString().length() > 0) {
                    // Clearing and notifying before the request keeps old rows off screen while
                    // the new results load; because page is 1, the response then replaces the
                    // list.
                    list.clear();
                    selectOnlineSpaceAdapter.notifyDataSetChanged();
                    page = 1;
                    initData(key_word.getText().toString());
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else if (key_word.getText().toString().length() == 0) {
                    ToastUtils.showToast("请输入搜索内容");
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });


        // The first load uses an empty key at page 1, which also stores id and sharonId from the
        // intent.
        initData("");

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick(R.id.text_sure_view)
    public void text_sure_view() {
        //需求认领
        for (int i = 0; i < list.size(); i++) {
            // One claim request is sent for each flagged item, each with its own presenter; the
            // intent's sharonId goes in as id and the item's sharon info id goes in as sharonId.
            if (list.get(i).getisItemDTo()) {
                DemandSpacePresenter demandSpacePresenter = new DemandSpacePresenter();
                demandSpacePresenter.setDemandSpaceView(this);
                DemandSpaceRequst demandSpaceRequst = new DemandSpaceRequst();
                demandSpaceRequst.setId(sharonId);
                demandSpaceRequst.setSharonId(list.get(i).getSharon().getInfo().getId());
                demandSpacePresenter.setMeandSpace(demandSpaceRequst);
            }
        }
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        key_word.setText("");
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }


    /**
     * Reads both extras, then requests the current page with the given key; page is not reset
     * here, so callers set it first.
     */
    public void initData(String key) {
        //得到客户端id
        id = getIntent().getStringExtra("id");
        //接收的需求id
        sharonId = getIntent().getStringExtra("sharonId");
        SelectOnlineSpacePresenter selectOnlineSpacePresenter = new SelectOnlineSpacePresenter();
        selectOnlineSpacePresenter.setSelectOnlineSpaceView(this);
        SelectOnlineSpaceRequst selectOnlineSpaceRequst = new SelectOnlineSpaceRequst();
        selectOnlineSpaceRequst.setCustomerId(id);
        selectOnlineSpaceRequst.setKey(key);
        selectOnlineSpaceRequst.setPage(page + "");
        selectOnlineSpaceRequst.setPageSize(pageSize + "");
        selectOnlineSpacePresenter.selectOnline(selectOnlineSpaceRequst);
    }

    @Override
    public void DemandSpaceSuccess(DemandSpaceRespone respone) {
        //出参
        Intent intent = new Intent();
        // Result code 2 with an empty intent tells the calling screen that the claim succeeded.
        setResult(2, intent);
        finish();
    }

    @Override
    public void DemandSpaceFailed(String mesage) {
        ToastUtils.showToast(mesage);
    }

    @Override
    public void SelectOnlineSpaceSuccess(SelectOnlineSpaceRespone respone) {
        // A response with a non-zero code is dropped without a message, and the list stays as it
        // was.
        if (respone.getCode() == 0) {
            // Page 1 replaces the list and resets every selection flag; later pages append to it
            // and keep the current choice.
            if (page == 1) {
                this.respone = respone;
                list.clear();
                list.addAll(respone.getData().getItems());
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setItemDTo(false);
                }
                selectOnlineSpaceAdapter.notifyDataSetChanged();
            } else {
                this.respone = respone;
                list.addAll(respone.getData().getItems());
                selectOnlineSpaceAdapter.setNewData(list);
                selectOnlineSpaceAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void SelectOnlineSpaceFailed(String mesage) {
        ToastUtils.showToast(mesage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the list; the key comes from the box's
        // current text, and the customer id is the one initData stored.
        page = 1;
        SelectOnlineSpacePresenter selectOnlineSpacePresenter = new SelectOnlineSpacePresenter();
        selectOnlineSpacePresenter.setSelectOnlineSpaceView(this);
        SelectOnlineSpaceRequst selectOnlineSpaceRequst = new SelectOnlineSpaceRequst();
        selectOnlineSpaceRequst.setCustomerId(id);
        selectOnlineSpaceRequst.setKey(key_word.getText().toString());
        selectOnlineSpaceRequst.setPage(page + "");
        selectOnlineSpaceRequst.setPageSize(pageSize + "");
        selectOnlineSpacePresenter.selectOnline(selectOnlineSpaceRequst);
        // The refresh indicator closes as soon as the request is sent, not when the results
        // arrive.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after the first load and two load-mores, page is 3, so the request asks for
        // page 3 with size 10 and the result is appended. The counter advances before the request
        // and is not rolled back if the request fails.
        page++;
        SelectOnlineSpacePresenter selectOnlineSpacePresenter = new SelectOnlineSpacePresenter();
        selectOnlineSpacePresenter.setSelectOnlineSpaceView(this);
        SelectOnlineSpaceRequst selectOnlineSpaceRequst = new SelectOnlineSpaceRequst();
        selectOnlineSpaceRequst.setCustomerId(id);
        selectOnlineSpaceRequst.setKey(key_word.getText().toString());
        selectOnlineSpaceRequst.setPage(page + "");
        selectOnlineSpaceRequst.setPageSize(pageSize + "");
        selectOnlineSpacePresenter.selectOnline(selectOnlineSpaceRequst);
        // As in onRefresh, the footer closes right after the request is sent.
        refreshLayout.finishLoadMore();
    }
}
