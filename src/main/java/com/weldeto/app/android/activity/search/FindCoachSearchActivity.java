/*
 * Runs a keyword search screen with three tabs: the first two list coaches and the third lists
 * online requests, and all of them are fetched through one keyword presenter. The selected tab is
 * kept in type (1 to 3) and the next page to fetch in page. Opening the screen, switching tabs,
 * pressing search and pulling to refresh all reset page to 1 and ask for a fresh first page, while
 * load-more asks for the current page. Answers arrive in CoachForkeywordSuccess, which replaces or
 * extends the list behind the current tab's adapter, advances page and turns load-more on or off.
 * A single RecyclerView is shared, and its adapter is swapped between the coach adapter and the
 * request adapter as tabs change; liking a request goes through its own presenter and redraws one
 * row.
 */
package com.weldeto.app.android.activity.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.activity.details.DemandDetailsActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.adapter.MoreCoachHotListAdapter;
import com.weldeto.app.android.adapter.OnlineCoachingNeedsListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.CoachForkeywordPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachLikePresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachHotListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachTabelsHotListPresenter;
import com.weldeto.app.android.rxjava.request.CoachForkeywordRequest;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.response.CoachForkeywordResponse;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;
import com.weldeto.app.android.rxjava.view.CoachForkeywordView;
import com.weldeto.app.android.rxjava.view.CoachLikeView;
import com.weldeto.app.android.rxjava.view.GetCoachHotListView;
import com.weldeto.app.android.rxjava.view.GetCoachTabelsHotListView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FindCoachSearchActivity  extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, GetCoachHotListView, CoachForkeywordView, GetCoachTabelsHotListView, CoachLikeView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.key_word)
    EditText key_word;
    @BindView(R.id.coach_list)
    RecyclerView coach_list;
    @BindView(R.id.tv_clear)
    ImageView tv_clear;
    XTabLayout.Tab tabLayout_course;
    XTabLayout.Tab tabLayout_sharon;
    XTabLayout.Tab tabLayout_offline_course;
    GetCoachHotListPresenter getCoachHotListPresenter;
    CoachForkeywordPresenter coachForkeywordPresenter;
    /**
     * Rows for the first two tabs. A refresh replaces this reference with the list from the
     * response, and a load-more appends to it.
     */
    List<CoachForkeywordResponse.DataBean.CoachBean.ItemsBean> coach_hot_List_list;
    MoreCoachHotListAdapter moreCoachHotListAdapter;

    /**
     * Rows for the third tab, converted from the keyword response by getCoachHotBean.
     * CoachLikeSuccess indexes into this list by adapter position, so its order must match what
     * the request adapter shows.
     */
    List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> coach_tabels_hot_List_list;
    GetCoachTabelsHotListPresenter getCoachTabelsHotListPresenter;
    OnlineCoachingNeedsListAdapter onlineCoachingNeedsListAdapter;
    CoachLikePresenter coachLikePresenter;
    /**
     * Next page number to request. Requests that start over reset it to 1, and only a successful
     * answer increments it, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Load-type tags passed to the presenter and handed back to CoachForkeywordSuccess to choose
     * between appending (0) and replacing (1).
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    /**
     * Current tab as position plus one: 1 and 2 are the coach tabs and 3 is the request tab. Every
     * request builder and the success handler switch on it.
     */
    int type = 1;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void initView() {
        // Presenters must exist before the tab listener and the first search below call them.
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        tabLayout_sharon = tabLayout.newTab();
        tabLayout_course = tabLayout.newTab();
        tabLayout_offline_course = tabLayout.newTab();
        // Clears any tabs the layout already holds, so the three created above are the only tabs,
        // in this order.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout_sharon.setText("\u6ce8\u518c\u804c\u4e1a\u6559\u7ec3"), true);
        tabLayout.addTab(tabLayout_course.setText("\u6ce8\u518c\u89c1\u4e60\u6559\u7ec3"), false);
        tabLayout.addTab(tabLayout_offline_course.setText("\u5728\u7ebf\u5bf9\u8bdd\u9700\u6c42"), false);

        // Focus on the keyword field, together with the always-visible soft-input mode, brings the
        // keyboard up as soon as the screen opens.
        key_word.setFocusable(true);
        key_word.setFocusableInTouchMode(true);
        key_word.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        coach_tabels_hot_List_list = new ArrayList<>();
        // The callback passes the row's id and adapter position to the like presenter, which
        // echoes both back to CoachLikeSuccess so the same row can be updated.
        onlineCoachingNeedsListAdapter = new OnlineCoachingNeedsListAdapter(coach_tabels_hot_List_list, this, new OnlineCoachingNeedsListAdapter.OnlineCoachingNeedsCallback() {
            @Override
            public void chat_layout_listener(String id, int position) {
                CoachLikeRequest coachLikeRequest = new CoachLikeRequest();
                coachLikeRequest.setRequestId(id);
                coachLikePresenter.coach_like(coachLikeRequest,id,position);
            }
        });
        // Inflated against the list's parent so the empty view gets proper layout params, but not
        // attached, because the adapter adds it itself.
        @SuppressLint("WrongViewCast") View empty1 = LayoutInflater.from(this).inflate(R.layout.recyclerview_search_empty, (ViewGroup) coach_list.getParent(), false);
        onlineCoachingNeedsListAdapter.setEmptyView(empty1);
        onlineCoachingNeedsListAdapter.openLoadAnimation(2);
        coach_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        coach_list.setAdapter(onlineCoachingNeedsListAdapter);
        coach_list.setItemAnimator(new MyDefaultItemAnimator());
        coach_list.setNestedScrollingEnabled(false);


        // This second setup attaches the coach adapter, replacing the request adapter set just
        // above, so the list starts out on the coach tab.
        coach_hot_List_list = new ArrayList<>();
        moreCoachHotListAdapter = new MoreCoachHotListAdapter(coach_hot_List_list, this);
        coach_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        @SuppressLint("WrongViewCast") View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_search_empty, (ViewGroup) coach_list.getParent(), false);
        moreCoachHotListAdapter.setEmptyView(empty);
        moreCoachHotListAdapter.openLoadAnimation(2);
        coach_list.setAdapter(moreCoachHotListAdapter);

        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Example: position 0 gives type 1 and level "2", position 1 gives type 2 and
                // level "1", and position 2 gives type 3, which sends tab type "2" with no level.
                type = tab.getPosition() + 1;
                page = 1;
                switch (tab.getPosition()) {
                    case 0:
                    case 1:
                        coach_list.setAdapter(moreCoachHotListAdapter);
                        CoachForkeywordRequest coachForkeywordRequest = new CoachForkeywordRequest();
                        coachForkeywordRequest.setKeyword(key_word.getText().toString());
                        coachForkeywordRequest.setTabType("1");
                        coachForkeywordRequest.setPage("1");
                        coachForkeywordRequest.setPageSize("10");
                        coachForkeywordRequest.setLevel((type == 1 ? "2" : "1"));
                        // The literal 1 equals LOAD_TYPE_REFRESH, so the answer replaces the coach
                        // list.
                        coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest, 1);
                        coach_list.setAdapter(moreCoachHotListAdapter);
                        break;
                    case 2:
                        CoachForkeywordRequest coachForkeywordRequest1 = new CoachForkeywordRequest();
                        coachForkeywordRequest1.setKeyword(key_word.getText().toString());
                        coachForkeywordRequest1.setTabType("2");
                        coachForkeywordRequest1.setPage("1");
                        coachForkeywordRequest1.setPageSize("10");
                        coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest1, 1);
                        // The adapter is swapped after the request is sent. The answer arrives
                        // through the presenter and is read using type, which is already 3.
                        coach_list.setAdapter(onlineCoachingNeedsListAdapter);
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
        // After the tab is selected, type and page are set again and a first-page coach search is
        // sent directly, using whatever keyword the field holds, possibly an empty one.
        tabLayout.getTabAt(0).select();
        type = 1;
        page = 1;
        CoachForkeywordRequest coachForkeywordRequest = new CoachForkeywordRequest();
        coachForkeywordRequest.setKeyword(key_word.getText().toString());
        coachForkeywordRequest.setTabType("1");
        coachForkeywordRequest.setPage("1");
        coachForkeywordRequest.setPageSize("10");
        coachForkeywordRequest.setLevel((type == 1 ? "2" : "1"));
        coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest, 1);

        key_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. Clearing it through tv_clear
                // triggers this method, which hides the icon again.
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
                // Gaining focus shows the clear icon even when the field is empty, and losing
                // focus hides it even when text remains. Whichever listener runs last decides what
                // is shown.
                if (hasFocus) {
                    tv_clear.setVisibility(View.VISIBLE);

                } else {
                    tv_clear.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Each presenter is given this activity as its view, so all four sets of callbacks below land
     * here.
     */
    private void initPresenter() {
        getCoachHotListPresenter = new GetCoachHotListPresenter();
        getCoachHotListPresenter.setGetCoachHotListView(this);
        coachForkeywordPresenter = new CoachForkeywordPresenter();
        coachForkeywordPresenter.setCoachForkeywordView(this);
        getCoachTabelsHotListPresenter = new GetCoachTabelsHotListPresenter();
        getCoachTabelsHotListPresenter.setGetCoachTabelsHotListView(this);
        coachLikePresenter = new CoachLikePresenter();
        coachLikePresenter.setCoachLikeView(this);

    }

    @Override
    public void GetCoachHotListSuccess(GetCoachHotListResponse getCoachHotListResponse, String level, int type) {
    }

    @Override
    public void GetCoachHotListFailed(String message, String level) {
        ToastUtils.showToast(message);
    }

    @Override
    public void CoachForkeywordSuccess(CoachForkeywordResponse coachForkeywordResponse, int type) {
        // This switches on the current tab (the field), not on the load-type argument. The
        // presenter drops the answer to a search that a newer one, such as a tab switch, replaced.
        switch (this.type) {
            case 1:
            case 2:
                // Page advances after every answer, including a refresh. Example: a refresh asks
                // for page 1 and sets page to 2, so the next load-more asks for page 2.
                page++;
                if (type == LOAD_TYPE_MORE) {
                    coach_hot_List_list.addAll(coachForkeywordResponse.getData().getCoach().getItems());
                    // The insert range starts at the new size minus the added count. Example: 10
                    // rows plus 10 new gives a size of 20, so 10 rows are inserted starting at 10.
                    this.moreCoachHotListAdapter.notifyItemRangeInserted(coach_hot_List_list.size() - coachForkeywordResponse.getData().getCoach().getItems().size(), coachForkeywordResponse.getData().getCoach().getItems().size());
                } else {
                    coach_hot_List_list = coachForkeywordResponse.getData().getCoach().getItems();
                    this.moreCoachHotListAdapter.setNewData(coach_hot_List_list);
                    // After a refresh the list jumps back to the top, so the new first page is not
                    // shown from an old scroll offset.
                    coach_list.scrollToPosition(0);
                    this.moreCoachHotListAdapter.notifyDataSetChanged();
                }
                // Both indicators are stopped whichever kind of load this was, because only one of
                // them is running.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // The check uses the size of the whole list, not of this page. Example: a first
                // page of 7 rows gives 7, which is under 10, so load-more is switched off.
                if (coach_hot_List_list.size() < 10)
                    mRefreshLayout.setEnableLoadMore(false);
                else
                    mRefreshLayout.setEnableLoadMore(true);
                break;
            case 3:
                List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> getCoachHotListResponse = new ArrayList<>();
                // Request items are copied into the row type that the request adapter displays.
                // The empty list created just above is replaced at once.
                getCoachHotListResponse = getCoachHotBean(coachForkeywordResponse.getData().getRequest().getItems());
                page++;
                if (type == LOAD_TYPE_MORE) {
                    coach_tabels_hot_List_list.addAll(getCoachHotListResponse);
                    // Same range arithmetic as the coach branch, applied to the converted request
                    // rows.
                    this.onlineCoachingNeedsListAdapter.notifyItemRangeInserted(coach_tabels_hot_List_list.size() - getCoachHotListResponse.size(), getCoachHotListResponse.size());
                } else {
                    coach_tabels_hot_List_list = getCoachHotListResponse;
                    this.onlineCoachingNeedsListAdapter.setNewData(coach_tabels_hot_List_list);
                    coach_list.scrollToPosition(0);
                    this.onlineCoachingNeedsListAdapter.notifyDataSetChanged();
                }
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                if (coach_tabels_hot_List_list.size() < 10)
                    mRefreshLayout.setEnableLoadMore(false);
                else
                    mRefreshLayout.setEnableLoadMore(true);
                break;
        }
    }

    /**
     * Copies ten fields from each request item into a new row object, keeping the input order. An
     * empty input gives an empty list, and a null input throws at the loop.
     */
    private List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> getCoachHotBean(List<CoachForkeywordResponse.DataBean.RequestBean.ItemsBean> items) {
        List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> itemsBeans = new ArrayList<>();
        for (CoachForkeywordResponse.DataBean.RequestBean.ItemsBean itemsBean1 : items) {
            GetCoachTabelsHotListResponse.DataBean.ItemsBean itemsBean = new GetCoachTabelsHotListResponse.DataBean.ItemsBean();
            itemsBean.setReplyNum(itemsBean1.getReplyNum());
            itemsBean.setUserName(itemsBean1.getUserName());
            itemsBean.setLabels(itemsBean1.getLabels());
            itemsBean.setUserId(itemsBean1.getUserId());
            itemsBean.setDate(itemsBean1.getDate());
            itemsBean.setContent(itemsBean1.getContent());
            itemsBean.setIsLike(itemsBean1.isIsLike());
            itemsBean.setLikeNum(itemsBean1.getLikeNum());
            itemsBean.setId(itemsBean1.getId());
            itemsBean.setImageUrl(itemsBean1.getImageUrl());
            itemsBeans.add(itemsBean);
        }
        return itemsBeans;
    }

    /**
     * Stops both indicators so the spinner does not hang, and leaves page and both lists
     * unchanged.
     */
    @Override
    public void CoachForkeywordFailed(String message) {
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void GetCoachTabelsHotListSuccess(GetCoachTabelsHotListResponse getCoachHotListResponse,  int type) {
    }

    @Override
    public void GetCoachTabelsHotListFailed(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * A non-zero data value means the row is now liked and its count goes up by one; zero means
     * unliked and down by one. Example: a count of 5 with data 1 becomes liked with 6. Position
     * must still be valid in the current request list.
     */
    @Override
    public void CoachLikeSuccess(CoachLikeResponse baseResponse, String id, int position) {
        coach_tabels_hot_List_list.get(position).setIsLike((baseResponse.getData() != 0));
        coach_tabels_hot_List_list.get(position).setLikeNum((baseResponse.getData() == 0 ? coach_tabels_hot_List_list.get(position).getLikeNum() - 1 : coach_tabels_hot_List_list.get(position).getLikeNum() + 1));
        this.onlineCoachingNeedsListAdapter.notifyItemChanged(position);
    }

    @Override
    public void CoachLikeFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page kept in page with load type 0, so the answer is appended. The keyword
        // is read from the field again, so editing it before scrolling changes the query for later
        // pages.
        switch (this.type) {
            case 1:
            case 2:
                CoachForkeywordRequest coachForkeywordRequest = new CoachForkeywordRequest();
                coachForkeywordRequest.setKeyword(key_word.getText().toString());
                coachForkeywordRequest.setTabType("1");
                coachForkeywordRequest.setPage("" + page);
                coachForkeywordRequest.setPageSize("10");
                coachForkeywordRequest.setLevel((this.type == 1 ? "2" : "1"));
                coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest, LOAD_TYPE_MORE);
                break;
            case 3:
                CoachForkeywordRequest coachForkeywordRequest1 = new CoachForkeywordRequest();
                coachForkeywordRequest1.setKeyword(key_word.getText().toString());
                coachForkeywordRequest1.setTabType("2");
                coachForkeywordRequest1.setPage("" + page);
                coachForkeywordRequest1.setPageSize("10");
                coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest1, LOAD_TYPE_MORE);
                break;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so that the success handler's increment leaves page at 2 for
        // the next load-more.
        page = 1;
        switch (this.type) {
            case 1:
            case 2:
                CoachForkeywordRequest coachForkeywordRequest = new CoachForkeywordRequest();
                coachForkeywordRequest.setKeyword(key_word.getText().toString());
                coachForkeywordRequest.setTabType("1");
                coachForkeywordRequest.setPage("1");
                coachForkeywordRequest.setPageSize("10");
                coachForkeywordRequest.setLevel((this.type == 1 ? "2" : "1"));
                coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest, LOAD_TYPE_REFRESH);
                break;
            case 3:
                CoachForkeywordRequest coachForkeywordRequest1 = new CoachForkeywordRequest();
                coachForkeywordRequest1.setKeyword(key_word.getText().toString());
                coachForkeywordRequest1.setTabType("2");
                coachForkeywordRequest1.setPage("1");
                coachForkeywordRequest1.setPageSize("10");
                coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest1, LOAD_TYPE_REFRESH);
                break;
        }

    }
    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        // Emptying the field also hides the clear icon through the text watcher.
        key_word.setText("");
    }
    @OnClick(R.id.back)
    public void back() {
            this.finished();
    }
    @OnClick(R.id.search_btn)
    public void search_btn() {
        // Makes sure the tabs and list are visible before results arrive, then hides the keyboard
        // using the decor view's window token.
        tabLayout.setVisibility(View.VISIBLE);
        coach_list.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        page = 1;
        // Repeats the current tab's query from page 1 with the refresh load type, so results
        // replace the list instead of being added to it.
        switch (this.type) {
            case 1:
            case 2:
                CoachForkeywordRequest coachForkeywordRequest = new CoachForkeywordRequest();
                coachForkeywordRequest.setKeyword(key_word.getText().toString());
                coachForkeywordRequest.setTabType("1");
                coachForkeywordRequest.setPage("1");
                coachForkeywordRequest.setPageSize("10");
                coachForkeywordRequest.setLevel((this.type == 1 ? "2" : "1"));
                coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest, LOAD_TYPE_REFRESH);
                break;
            case 3:
                CoachForkeywordRequest coachForkeywordRequest1 = new CoachForkeywordRequest();
                coachForkeywordRequest1.setKeyword(key_word.getText().toString());
                coachForkeywordRequest1.setTabType("2");
                coachForkeywordRequest1.setPage("1");
                coachForkeywordRequest1.setPageSize("10");
                coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest1, LOAD_TYPE_REFRESH);
                break;
        }

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    public class JavaFuckJSInterface {
        @JavascriptInterface
        public void coachInfo(String salonid) {
            Intent intent = new Intent();
            intent.putExtra("id", salonid);
            // The id goes in the "id" extra through the two-argument startActivity helper, not
            // through Intent's own target class.
            startActivity(CoachDetailsActivity.class, intent);
        }

        @JavascriptInterface
        public void chat(String id,String name) {
            // Builds a one-to-one chat description with the given id and display name and sends it
            // as the "kit_userInfo" extra to the chat screen.
            Intent intent = new Intent(FindCoachSearchActivity.this, ChatContentActivity.class);
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(id);
            chatInfo.setChatName(name);
            intent.putExtra("kit_userInfo", chatInfo);
            startActivity(intent);
        }


        @JavascriptInterface
        public void myPage(String salonid) {
            Intent intent = new Intent();
            intent.putExtra("id", salonid);
            startActivity(MineCenterActivtity.class, intent);
        }

        /**
         * The id and the count string go in the "id" and "count" extras for the request detail
         * screen.
         */
        @JavascriptInterface
        public void needInfo(String id,String num) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("count",num);
            startActivity(DemandDetailsActivity.class, intent);
        }
    }
}
