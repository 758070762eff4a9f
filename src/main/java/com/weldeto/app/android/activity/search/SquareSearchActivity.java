/*
 * Searches square listings by keyword and shows the results in a two-column list with
 * pull-to-refresh and paged loading. initView creates the presenter and adapter and wires every
 * listener. The search button, the keyboard's search key and pull-to-refresh all go through
 * nodifyChangeList, which requests page 1 as a refresh, while onLoadMore requests the current page
 * and appends it. The presenter reports back through the SquarePage and SquarePageSingle success
 * and failure callbacks, and each successful page advances page, so it names the next page to
 * fetch. The adapter's notifySingle callback fetches one item by id, and SquarePageSuccess then
 * replaces or removes that item in place.
 */
package com.weldeto.app.android.activity.search;

import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.SquareDetailsActivity;
import com.weldeto.app.android.adapter.GroundContextAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.SquarePagePresenter;
import com.weldeto.app.android.rxjava.request.SquarePageRequest;
import com.weldeto.app.android.rxjava.request.SquarePageSingleRequest;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;
import com.weldeto.app.android.rxjava.response.SquarePageSingleResponse;
import com.weldeto.app.android.rxjava.view.SquarePageView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SquareSearchActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, SquarePageView {

    @BindView(R.id.key_word)
    EditText key_word;
    @BindView(R.id.tv_clear)
    ImageView tv_clear;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    GroundContextAdapter groundContextAdapter;
    /**
     * The list the adapter displays; a refresh replaces this reference with the response's list,
     * and later appends and single-item updates act on that new list.
     */
    List<SquarePageResponse.DataBean.ItemsBean> squarePageResponses;


    SquarePagePresenter squarePagePresenter;
    /**
     * The next page to request; it is reset to 1 on refresh and incremented on every successful
     * page load.
     */
    private int page = 1;
    /**
     * Sent as a string; the end-of-data check in SquarePageSuccess compares against a literal 10
     * that must match this value.
     */
    private String pageSize = "10";
    /**
     * Type codes passed to the presenter and handed back to SquarePageSuccess to choose between
     * appending and replacing; nodifyChangeList passes the literal 1, which equals
     * LOAD_TYPE_REFRESH.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_square_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {

    }

    @Override
    public void initView() {
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        squarePageResponses = new ArrayList<>();
        // notifySingle asks the presenter for one item by its id and passes the adapter position
        // through to SquarePageSingleSuccess.
        groundContextAdapter = new GroundContextAdapter(squarePageResponses, this, new GroundContextAdapter.Listener() {
            @Override
            public void notifySingle(SquarePageResponse.DataBean.ItemsBean squarePageResponse, int position) {
                SquarePageSingleRequest squarePageSingleRequest = new SquarePageSingleRequest();
                squarePageSingleRequest.setId(squarePageResponse.getId());
                squarePagePresenter.square_page_single(squarePageSingleRequest, position);
            }
        });
        list.setLayoutManager(new GridLayoutManager(this,2){
            //解决recycleview与嵌套页面的滑动冲突问题
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The empty view is inflated against the list's parent without attaching it, so its layout
        // params resolve from that parent; the adapter shows it while the list is empty.
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        groundContextAdapter.setEmptyView(empty);
        list.setAdapter(groundContextAdapter);
        // Together with the disabled vertical scrolling above, this leaves scrolling to the
        // enclosing layout.
        list.setNestedScrollingEnabled(false);

        groundContextAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the child with id layout open the details screen, which receives
                // the item's id under "sharon_id".
                if (view.getId() == R.id.layout) {
                    Intent intent1=new Intent();
                    intent1.putExtra("sharon_id",squarePageResponses.get(position).getId());
                    startActivity(SquareDetailsActivity.class,intent1);
                }
            }
        });


        key_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action takes the same path as the search button; returning
                // true consumes it, and any other action is left to the default handling.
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
                // The clear icon shows only while there is text; tv_clear setting the text to ""
                // triggers this and hides the icon again.
                if (key_word.getText().toString().isEmpty()) {
                    tv_clear.setVisibility(View.GONE);
                } else {
                    tv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Focus and an always-visible soft keyboard let the user type as soon as the screen opens.
        key_word.setFocusable(true);
        key_word.setFocusableInTouchMode(true);
        key_word.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    private void initPresenter() {
        squarePagePresenter = new SquarePagePresenter();
        squarePagePresenter.setSquarePageView(this);
    }


    @OnClick(R.id.back)
    public void back() {
        finished();
    }


    @OnClick(R.id.search_btn)
    public void search_btn() {
        // onLoadMore ignores requests while the list is not visible, so making it visible here
        // enables paging after the first search.
        list.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden so the results are not covered.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        page = 1;
        nodifyChangeList();
    }

    public void nodifyChangeList() {
        // Every search or refresh starts again from page 1 with empty appoint and time filters,
        // and its result replaces the list rather than adding to it.
        page = 1;
        SquarePageRequest squarePageRequest = new SquarePageRequest();
        squarePageRequest.setKey(key_word.getText().toString());
        squarePageRequest.setPage("" + page);
        squarePageRequest.setPageSize(pageSize);
        squarePageRequest.setAppointStatus("");
        squarePageRequest.setTimeStatus("");
        squarePagePresenter.square_page(squarePageRequest, 1);
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        key_word.setText("");
    }


    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No results have been searched for yet, so there is nothing to page.
        if (list.getVisibility() != View.VISIBLE) {
            return;
        }
        SquarePageRequest squarePageRequest = new SquarePageRequest();
        squarePageRequest.setKey(key_word.getText().toString());
        // page already points past the last loaded page: after a refresh succeeds, page is 2, so
        // this request asks for page 2 and its items are appended.
        squarePageRequest.setPage("" + page);
        squarePageRequest.setPageSize(pageSize);
        squarePagePresenter.square_page(squarePageRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        nodifyChangeList();
    }


    @Override
    public void SquarePageSuccess(SquarePageResponse squarePageResponse, int type) {
        // Incremented for both types, so after a refresh page becomes 2 and after loading page 2
        // it becomes 3.
        page++;
        if (type == LOAD_TYPE_MORE) {
            squarePageResponses.addAll(squarePageResponse.getData().getItems());
            // The start index is computed after addAll, so with 10 items already shown and 10 new
            // ones the size is 20 and the inserted range starts at 20 − 10 = 10 and spans 10 rows.
            groundContextAdapter.notifyItemRangeInserted(squarePageResponses.size() - squarePageResponse.getData().getItems().size(), squarePageResponse.getData().getItems().size());
        } else {
            // The adapter and this activity now share the response's list, so the in-place edits
            // in SquarePageSingleSuccess reach what the adapter shows.
            squarePageResponses = squarePageResponse.getData().getItems();
            groundContextAdapter.setNewData(squarePageResponses);
            list.scrollToPosition(0);
            groundContextAdapter.notifyDataSetChanged();
        }

        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A page shorter than 10 items is treated as the last one: for example, 7 items turns off
        // load-more until a later response returns 10 or more.
        if (squarePageResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);//禁止加载
        } else {
            mRefreshLayout.setEnableLoadMore(true);//启用加载
        }

    }

    @Override
    public void SquarePageFailed(String message) {
        // Both indicators are stopped whichever request failed; page is unchanged, so the next
        // load-more asks for the same page again.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void SquarePageSingleSuccess(SquarePageSingleResponse squarePageSingleResponse, int position) {
        // count mirrors the loop position, so it is the index of the item whose id matches.
        int count = 0;
        for (SquarePageResponse.DataBean.ItemsBean itemsBean : squarePageResponses) {
            if (squarePageSingleResponse.getData().getId().equals(itemsBean.getId())) {
                // An appointStatus of 10 removes the item; any other status replaces it with the
                // fetched copy.
                if (squarePageSingleResponse.getData().getAppointStatus() == 10) {
                    squarePageResponses.remove(count);
                    groundContextAdapter.notifyItemRemoved(count);
                } else {
                    // Inserting at count and then removing count + 1 swaps the item in place and
                    // keeps the list size unchanged.
                    squarePageResponses.add(count, squarePageSingleResponse.getData());
                    squarePageResponses.remove(count + 1);
                    groundContextAdapter.setNewData(squarePageResponses);
                    groundContextAdapter.notifyItemRangeInserted(position, 1);
                }
                // Leaving right after the list has changed is required, because continuing a
                // for-each loop over a modified ArrayList throws ConcurrentModificationException.
                break;
            }
            count++;
        }
    }

    @Override
    public void SquarePageSingleFailed(String message) {
        // A failed single-item fetch only shows the message and leaves the list untouched.
        ToastUtils.showToast(message);
    }


}
