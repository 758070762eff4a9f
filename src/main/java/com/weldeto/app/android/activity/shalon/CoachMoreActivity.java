/*
 * Lets the user browse and search coaches filtered by label tabs. initView asks
 * GetCoachAllLabelsPresenter for labels of level "2" or "1", depending on the "type" extra. When
 * the labels arrive, GetCoachAllLabelsSuccess puts an extra entry with an empty id at the front
 * and init_tabLayout builds the tabs, then selects the one given by the "pos" extra, which sends
 * the first keyword search. Tab selection, refresh, load-more and the search button all send a
 * CoachForkeywordRequest built from the typed keyword, the label at index and the page counter,
 * and CoachForkeywordSuccess replaces or extends the shared coach list. Until the labels have
 * loaded, getCoachAllLabelsResponse is null and refresh, load-more and search send nothing.
 */
package com.weldeto.app.android.activity.shalon;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.chat.ChatContentActivity;
import com.weldeto.app.android.activity.details.CoachDetailsActivity;
import com.weldeto.app.android.adapter.MoreCoachHotListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.CoachForkeywordPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachAllLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachHotListPresenter;
import com.weldeto.app.android.rxjava.request.CoachForkeywordRequest;
import com.weldeto.app.android.rxjava.response.CoachForkeywordResponse;
import com.weldeto.app.android.rxjava.response.GetCoachAllLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.rxjava.view.CoachForkeywordView;
import com.weldeto.app.android.rxjava.view.GetCoachAllLabelsView;
import com.weldeto.app.android.rxjava.view.GetCoachHotListView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CoachMoreActivity extends BaseActivity implements GetCoachAllLabelsView, GetCoachHotListView, OnLoadMoreListener, OnRefreshListener, CoachForkeywordView {
    @BindView(R.id.coach_list)
    RecyclerView coach_list;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.tv_clear)
    ImageView tv_clear;
    /**
     * Position of the selected tab, set in onTabSelected and read by refresh, load-more and search
     * to pick the label id.
     */
    int index = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.key_word)
    EditText key_word;
    /**
     * Next page to request: reset to 1 by tab selection, refresh and search, and raised by one on
     * each successful response.
     */
    private int page = 1;
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    GetCoachAllLabelsPresenter getCoachAllLabelsPresenter;
    /**
     * Label list with the added entry at index 0; it stays null until the labels request succeeds,
     * which the request paths check first.
     */
    GetCoachAllLabelsResponse getCoachAllLabelsResponse;
    GetCoachHotListPresenter getCoachHotListPresenter;
    CoachForkeywordPresenter coachForkeywordPresenter;
    MoreCoachHotListAdapter moreCoachHotListAdapter;
    List<CoachForkeywordResponse.DataBean.CoachBean.ItemsBean> coach_hot_List_list;
    /**
     * Tab to select once the tabs exist; parsed from the "pos" extra and then overwritten by each
     * tab selection.
     */
    int pos = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coach_more;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        key_word.setText("");
    }

    @Override
    public void initView() {
        initPresenter();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Labels are requested only when a "type" extra exists, "2" asking for level 2 and any
        // other value for level 1; without the extra no tabs are built and nothing loads the list.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("2")) {
                getCoachAllLabelsPresenter.get_coach_all_labels("2");
            } else
                getCoachAllLabelsPresenter.get_coach_all_labels("1");

        }
        // The "pos" extra must hold a decimal integer, because Integer.parseInt throws on null or
        // on other text.
        pos = Integer.parseInt(getIntent().getStringExtra("pos"));

        coach_hot_List_list = new ArrayList<>();

        moreCoachHotListAdapter = new MoreCoachHotListAdapter(coach_hot_List_list, this);
        coach_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) coach_list.getParent(), false);
        moreCoachHotListAdapter.setEmptyView(empty);
        moreCoachHotListAdapter.openLoadAnimation(2);
        coach_list.setAdapter(moreCoachHotListAdapter);
        // Only logs the first and last visible positions when the scroll state changes; paging is
        // driven by the refresh layout.
        coach_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    Log.e("studios", "onScrollStateChanged: firstItemPosition :" + firstItemPosition + "lastItemPosition:" + lastItemPosition);
                }
            }
        });
        // The keyboard's search action runs the same search as the button and is consumed; any
        // other action falls through.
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
                // The clear icon is shown only while the field has text.
                if (key_word.getText().toString().isEmpty()) {
                    tv_clear.setVisibility(View.GONE);
                } else {
                    tv_clear.setVisibility(View.VISIBLE);

                }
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

    /**
     * Receives the labels after the extra entry was added at the front, so tab i uses entry i of
     * the same list.
     */
    public void init_tabLayout(List<GetCoachAllLabelsResponse.DataBean> title) {
        tabLayout.removeAllTabs();
        tabLayout.setTabGravity(1);
        for (GetCoachAllLabelsResponse.DataBean tit : title
        ) {
            // Tabs are added unselected and the listener is set afterwards, so the first
            // onTabSelected comes from the explicit select at the end, and that call sends the
            // first request.
            tabLayout.addTab(tabLayout.newTab().setText(tit.getName()), false);

        }

        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Choosing a tab restarts the list at page 1 with the current keyword; position 0
                // is the added entry, whose label id is empty.
                pos = tab.getPosition();
                page = 1;
                CoachForkeywordRequest coachForkeywordRequest = new CoachForkeywordRequest();
                coachForkeywordRequest.setKeyword(key_word.getText().toString());
                coachForkeywordRequest.setTabType("1");
                coachForkeywordRequest.setLabelId(title.get(tab.getPosition()).getId());
                coachForkeywordRequest.setPage("1");
                coachForkeywordRequest.setPageSize("10");
                // This code runs only after the labels have loaded, which needs the "type" extra,
                // so the extra is not null here.
                coachForkeywordRequest.setLevel(getIntent().getStringExtra("type").equals("2") ? "2" : "1");
                coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest, LOAD_TYPE_REFRESH);
                tabLayout.getTabAt(tab.getPosition()).select();
                // Kept so that refresh, load-more and search go on using this tab's label.
                index = tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // pos counts the added entry, so pos 0 selects it and pos 1 the first label from the
        // server; it has to be below the tab count.
        tabLayout.getTabAt(pos).select();


    }

    private void initPresenter() {
        getCoachAllLabelsPresenter = new GetCoachAllLabelsPresenter();
        getCoachAllLabelsPresenter.setGetCoachAllLabelsView(this);
        getCoachHotListPresenter = new GetCoachHotListPresenter();
        getCoachHotListPresenter.setGetCoachHotListView(this);
        coachForkeywordPresenter = new CoachForkeywordPresenter();
        coachForkeywordPresenter.setCoachForkeywordView(this);


    }


    @Override
    public void GetCoachAllLabelsSuccess(GetCoachAllLabelsResponse getCoachAllLabelsResponse, String level) {
        // Both levels are handled the same way: an entry with an empty id goes in at index 0 of
        // the response's own list, which shifts every server label up by one before the tabs are
        // built.
        if (level.equals("2")) {
            GetCoachAllLabelsResponse.DataBean dataBean = new GetCoachAllLabelsResponse.DataBean();
            dataBean.setName("全部");
            dataBean.setId("");
            getCoachAllLabelsResponse.getData().add(0, dataBean);
            this.getCoachAllLabelsResponse = getCoachAllLabelsResponse;
            init_tabLayout(getCoachAllLabelsResponse.getData());
        } else {
            GetCoachAllLabelsResponse.DataBean dataBean = new GetCoachAllLabelsResponse.DataBean();
            dataBean.setName("全部");
            dataBean.setId("");
            getCoachAllLabelsResponse.getData().add(0, dataBean);

            this.getCoachAllLabelsResponse = getCoachAllLabelsResponse;
            init_tabLayout(getCoachAllLabelsResponse.getData());
        }

        this.getCoachAllLabelsResponse = getCoachAllLabelsResponse;
    }


    @Override
    public void GetCoachAllLabelsFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetCoachHotListSuccess(GetCoachHotListResponse getCoachHotListResponse, String level, int type) {

    }

    @Override
    public void GetCoachHotListFailed(String message, String level) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before the labels arrive there is no label to filter by, so the gesture is simply
        // closed.
        if (getCoachAllLabelsResponse == null) {
            refreshLayout.finishLoadMore();
            return;
        }

        CoachForkeywordRequest coachForkeywordRequest = new CoachForkeywordRequest();
        coachForkeywordRequest.setKeyword(key_word.getText().toString());
        coachForkeywordRequest.setTabType("1");
        coachForkeywordRequest.setLabelId(getCoachAllLabelsResponse.getData().get(index).getId());
        // Sends the page counter that the last successful response advanced, e.g. 2 after the
        // first page arrived.
        coachForkeywordRequest.setPage(page + "");
        coachForkeywordRequest.setPageSize("10");
        coachForkeywordRequest.setLevel(getIntent().getStringExtra("type").equals("2") ? "2" : "1");
        coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (getCoachAllLabelsResponse == null) {
            refreshLayout.finishRefresh();
            return;
        }
        // Paging is reset here, and the request sets page 1 and LOAD_TYPE_REFRESH directly, so the
        // response replaces the list.
        page = 1;
        CoachForkeywordRequest coachForkeywordRequest = new CoachForkeywordRequest();
        coachForkeywordRequest.setKeyword(key_word.getText().toString());
        coachForkeywordRequest.setTabType("1");
        coachForkeywordRequest.setLabelId(getCoachAllLabelsResponse.getData().get(index).getId());
        coachForkeywordRequest.setPage("1");
        coachForkeywordRequest.setPageSize("10");
        coachForkeywordRequest.setLevel(getIntent().getStringExtra("type").equals("2") ? "2" : "1");
        coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest, LOAD_TYPE_REFRESH);
    }

    @Override
    public void CoachForkeywordSuccess(CoachForkeywordResponse coachForkeywordResponse, int type) {
        // Raised on every success, whether the list was replaced or extended, so the counter names
        // the next page.
        page++;
        if (type == LOAD_TYPE_MORE) {
            coach_hot_List_list.addAll(coachForkeywordResponse.getData().getCoach().getItems());
            // The inserted range starts at the new size minus the received count: 10 held plus 4
            // received gives 14, and the range starts at 10 and covers 4 items.
            moreCoachHotListAdapter.notifyItemRangeInserted(coach_hot_List_list.size() - coachForkeywordResponse.getData().getCoach().getItems().size(), coachForkeywordResponse.getData().getCoach().getItems().size());
        } else {
            // The field is reassigned to the response's list, which is then given to the adapter,
            // and the view jumps back to the top.
            coach_hot_List_list = coachForkeywordResponse.getData().getCoach().getItems();
            moreCoachHotListAdapter.setNewData(coach_hot_List_list);
            coach_list.scrollToPosition(0);

            moreCoachHotListAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Checks the size of the whole held list: a refresh returning 6 turns load-more off, while
        // appending 3 to 10 gives 13 and leaves it on.
        if (coach_hot_List_list.size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void CoachForkeywordFailed(String message) {
        // The page counter stays the same on failure, so a retry asks for the same page; both
        // indicators are closed whichever gesture started the request.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    public class JavaFuckJSInterface {
        @JavascriptInterface
        public void coachInfo(String salonid) {
            Intent intent = new Intent();
            intent.putExtra("id", salonid);
            startActivity(CoachDetailsActivity.class, intent);
        }

        @JavascriptInterface
        public void chat(String id, String name) {
            Intent intent = new Intent(CoachMoreActivity.this, ChatContentActivity.class);
            ChatInfo chatInfo = new ChatInfo();
            // C2C marks a one-to-one conversation; the ChatInfo travels in the intent under
            // "kit_userInfo".
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(id);
            chatInfo.setChatName(name);
            intent.putExtra("kit_userInfo", chatInfo);
            startActivity(intent);
        }
    }

    @OnClick(R.id.search_btn)
    public void search_btn() {
        // Does nothing until the labels have loaded, because the label id comes from that
        // response.
        if (getCoachAllLabelsResponse == null) {
            return;
        }
        // Search always restarts at page 1 and uses the current tab's label.
        page = 1;
        CoachForkeywordRequest coachForkeywordRequest = new CoachForkeywordRequest();
        coachForkeywordRequest.setKeyword(key_word.getText().toString());
        coachForkeywordRequest.setTabType("1");
        coachForkeywordRequest.setLabelId(getCoachAllLabelsResponse.getData().get(index).getId());
        coachForkeywordRequest.setPage("1");
        coachForkeywordRequest.setPageSize("10");
        coachForkeywordRequest.setLevel(getIntent().getStringExtra("type").equals("2") ? "2" : "1");
        // LOAD_TYPE_REFRESH makes the result replace the list instead of being appended to it.
        coachForkeywordPresenter.coach_for_keyword(coachForkeywordRequest, LOAD_TYPE_REFRESH);


    }

}
