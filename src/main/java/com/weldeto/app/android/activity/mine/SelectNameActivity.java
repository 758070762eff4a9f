/*
 * Searchable, paged list of clients. A keyboard search action with a non-empty keyword attaches
 * the adapter, clears the list, resets to page 1 and calls initData. initData sends the keyword,
 * page and a page size of 10 through a new ClientPresenter. GetClientSuccess appends each returned
 * item to list and refreshes the adapter. Pull to refresh restarts at page 1 and load more
 * advances the page, both with the current keyword. Tapping a row opens ClientDetailsActivity with
 * that row's accept value and user id.
 */
package com.weldeto.app.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.weldeto.app.android.adapter.MineClientAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.ClientPresenter;
import com.weldeto.app.android.rxjava.request.ClientRequest;
import com.weldeto.app.android.rxjava.response.ClientResponse;
import com.weldeto.app.android.rxjava.view.GetClientView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectNameActivity extends BaseActivity implements GetClientView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerview_selename)
    RecyclerView recyclerview_selename;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MineClientAdapter mineClientAdapter;
    /**
     * Rows shown by the adapter: GetClientSuccess appends to it, search and refresh clear it, and
     * onItemClick indexes it by position.
     */
    private List<ClientResponse.DataBean.ItemsBean> list = new ArrayList<>();
    /**
     * One-based page number, sent to the server as a string.
     */
    private int page = 1;
    private ClientPresenter clientPresenter;
    private ClientResponse response;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_selectname;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    @BindView(R.id.key_word)
    EditText key_word;
    @OnClick(R.id.back)
    public void back(){
        finished();
    }

    @Override
    public void initView() {
        mineClientAdapter = new MineClientAdapter(list, SelectNameActivity.this, new MineClientAdapter.OnClickMineLinstenr() {
            @Override
            public void onItemClick(int position) {
                // accept is an int and is passed as a string extra, so 1 becomes "1".
                int accept = list.get(position).getAccept();
                Intent intent = new Intent(SelectNameActivity.this, ClientDetailsActivity.class);
                intent.putExtra("accept", "" + accept);
                intent.putExtra("id", list.get(position).getUser().getId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(this);//下拉刷新
        refreshLayout.setOnLoadMoreListener(this);//上拉加载
        //根据输入内容显示或隐藏清除按钮
        key_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the box has text.
                if (key_word.getText().toString().isEmpty()) {
                    tv_clear.setVisibility(View.GONE);
                } else {
                    tv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        key_word.setFocusable(true);
        key_word.setFocusableInTouchMode(true);
        // The search box takes focus as soon as the view is set up.
        key_word.requestFocus();
        key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A search runs only for the search action with non-empty text. Empty text shows
                // the toast for any action. Other actions with text do nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && key_word.getText().toString().length()>0) {
                    // The parent is passed only for layout parameters; false keeps the empty view
                    // out of the hierarchy until the adapter shows it.
                    View empty = LayoutInflater.from(SelectNameActivity.this).inflate(R.layout.recyclerview_empty, (ViewGroup) recyclerview_selename.getParent(), false);
                    mineClientAdapter.setEmptyView(empty);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectNameActivity.this,LinearLayoutManager.VERTICAL,false);
                    recyclerview_selename.setLayoutManager(linearLayoutManager);
                    // The layout manager, adapter and empty view are set again on every search.
                    recyclerview_selename.setAdapter(mineClientAdapter);
                    // Clearing before the request keeps results for the new keyword from being
                    // appended to the old ones; the new keyword starts at its first page.
                    list.clear();//清空list
                    page = 1;
                    initData();
                    //调用隐藏键盘的方法
                    InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }else if(key_word.getText().toString().length()==0){
                    ToastUtils.showToast("请输入搜索内容");
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }
    @BindView(R.id.tv_clear)
    ImageView tv_clear;
    @OnClick(R.id.tv_clear)
    public  void tv_clear(){//清空搜索内容
        key_word.setText("");
    }

    public void initData() {//请求数据
        // A new presenter is created and attached for every request, including each load more.
        clientPresenter = new ClientPresenter();
        clientPresenter.setGetClientView(this);
        ClientRequest clientRequest = new ClientRequest();
        clientRequest.setPage(page + "");
        clientRequest.setPageSize("10");
        // The keyword is read when the request is built, so refresh or load more after editing the
        // box uses the edited text.
        clientRequest.setKey(key_word.getText().toString());
        // The second argument comes back as type in GetClientSuccess, where it is not used.
        clientPresenter.client(clientRequest, 0);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request: after a search on page 1, the first load more
        // asks for page 2.
        page += 1;
        initData();
        mineClientAdapter.notifyDataSetChanged();
        // The footer closes after a 1000 ms delay, whether or not the response has arrived.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing first means page 1 replaces the old rows instead of being appended after them.
        list.clear();
        initData();
        mineClientAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void GetClientSuccess(ClientResponse response, int type) {
        // Only code 0 adds rows, appended in the order the server returned them; other codes are
        // ignored silently.
        if (response.getCode() == 0) {
            this.response = response;
            for (ClientResponse.DataBean.ItemsBean itemsBeans : response.getData().getItems()) {
                list.add(itemsBeans);
            }
            mineClientAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void GetClientFailed(String message) {
        // The list and page number are left as they were; only the message is shown.
        ToastUtils.showToast(message);
    }
}
