/*
 * Shows a two-column grid of benefit items that the user can filter and page through, and opens a
 * coach detail screen when an item's layout is tapped. initView builds the adapter and asks two
 * presenters for welfare labels and coach labels. The welfare labels become a tab strip, and
 * selecting a tab in it sends the first list request. Each list request combines the sort type
 * from the three fixed tabs, the welfare label id from the strip, the coach label ids picked in a
 * popup behind the fourth tab, and a shared page counter with a page size of 10. Results arrive in
 * BenefitListSuccess tagged as refresh or load-more, which replaces or appends the list and
 * advances the page counter.
 */
package com.weldeto.app.android.activity.details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.BenefitAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.BenefitListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.ReleaseWelfareLabelPresenter;
import com.weldeto.app.android.rxjava.request.BenefitListRequest;
import com.weldeto.app.android.rxjava.response.BenefitListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareLabelResponse;
import com.weldeto.app.android.rxjava.view.BenefitListView;
import com.weldeto.app.android.rxjava.view.GetCoachLabelsView;
import com.weldeto.app.android.rxjava.view.ReleaseWelfareLabelView;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.BenefitCoachLabelPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters and as the pull-to-refresh and load-more listener, so
 * every network callback and gesture lands on the UI state held in these fields.
 */
public class BenefitMoreActivity extends BaseActivity implements BenefitListView, GetCoachLabelsView, ReleaseWelfareLabelView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.benefit_rv)
    RecyclerView benefit_rv;
    BenefitAdapter benefitAdapter;
    /**
     * Backing list for the adapter; reassigned on each refresh, appended to on load-more, and read
     * by position when an item is tapped.
     */
    List<BenefitListResponse.DataBean.ItemsBean> benefitListResponseList;
    BenefitListPresenter benefitListPresenter;
    GetCoachLabelsPresenter getCoachLabelsPresenter;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.tab3)
    LinearLayout tab3;
    @BindView(R.id.tab4)
    LinearLayout tab4;
    @BindView(R.id.tab1_tv)
    TextView tab1_tv;
    @BindView(R.id.tab2_tv)
    TextView tab2_tv;
    @BindView(R.id.tab3_tv)
    TextView tab3_tv;
    @BindView(R.id.tab4_tv)
    TextView tab4_tv;
    @BindView(R.id.tab4_icon)
    ImageView tab4_icon;
    @BindView(R.id.dialog_view)
    View dialog_view;
    @BindView(R.id.dialog_layout)
    LinearLayout dialog_layout;
    /**
     * Coach labels picked in the popup, handed back to it as its current selection; replaced with
     * an empty list whenever a fixed sort tab, refresh or load-more runs.
     */
    List<GetCoachLabelsResponse.DataBean> select_list;
    @BindView(R.id.benefitTab)
    XTabLayout benefitTab;

    /**
     * Null until GetCoachLabelsSuccess stores it; showDialog returns at once while it is null, so
     * the fourth tab does nothing before the labels arrive.
     */
    GetCoachLabelsResponse getCoachLabelsResponse;

    ReleaseWelfareLabelPresenter releaseWelfareLabelPresenter;
    /**
     * Welfare label id of the selected strip tab; empty until a tab is selected, and sent as is in
     * every list request.
     */
    String benefit_labelId = "";

    /**
     * Sort type sent with each request: 1, 2 or 3 from the fixed tabs, reset to 1 when the popup
     * applies coach labels.
     */
    int benefit_count = 1;
    // 教练标签id
    List<String> labelId;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Index of the selected strip tab kept as a string, so init_benefit_Tab can reselect the same
     * position after it rebuilds the tabs.
     */
    String benefit_tab_pos = "0";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_benefit_more;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void initView() {
        // The presenters must exist before the two label requests at the end of this method,
        // because their callbacks come back to this activity.
        initPresenter();
        mRefreshLayout.setOnRefreshListener(this);//刷新监听
        mRefreshLayout.setOnLoadMoreListener(this);//加载更多监听
        benefitListResponseList = new ArrayList<>();
        labelId = new ArrayList<>();
        benefitAdapter = new BenefitAdapter(benefitListResponseList);
        // Two items per row.
        benefit_rv.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView自身纵向滚动
                return false;
            }
        });

        // The parent is passed only so the empty view gets layout params; false keeps it
        // unattached until the adapter shows it.
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) benefit_rv.getParent(), false);
        benefitAdapter.setEmptyView(empty);

        benefit_rv.setAdapter(benefitAdapter);
        benefit_rv.setNestedScrollingEnabled(false);

        // Only taps on the child view with id layout open the coach detail screen, passing that
        // item's id under the key id.
        benefitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout:
                        Intent intent = new Intent();
                        intent.putExtra("id", benefitListResponseList.get(position).getId());
                        startActivity(CoachDetailsActivity.class, intent);
                        break;
                }
            }
        });

        // Start with the first sort tab highlighted, matching the default sort type 1 in
        // benefit_count.
        tab1_tv.setTextColor(Color.parseColor("#FFFF6622"));
        tab2_tv.setTextColor(Color.parseColor("#FF666666"));
        tab3_tv.setTextColor(Color.parseColor("#FF666666"));
        tab4_tv.setTextColor(Color.parseColor("#FF666666"));
        tab1.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
        tab2.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab3.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down));

        // The list is not requested here; it is first loaded when init_benefit_Tab selects a tab
        // after the welfare labels arrive.
        releaseWelfareLabelPresenter.releaseWelfareLabel();
        getCoachLabelsPresenter.get_coach_labels();
    }

    private void initPresenter() {

        benefitListPresenter = new BenefitListPresenter();
        benefitListPresenter.setBenefitListView(this);

        getCoachLabelsPresenter = new GetCoachLabelsPresenter();
        getCoachLabelsPresenter.setGetCoachLabelsView(this);

        releaseWelfareLabelPresenter = new ReleaseWelfareLabelPresenter();
        releaseWelfareLabelPresenter.setReleaseWelfareLabelView(this);
    }

    /**
     * Rebuilds the strip from the welfare labels. Tabs are added unselected, so the select() at
     * the end fires onTabSelected, which loads the first page for that label. More than three
     * labels switch the strip to scrollable mode; three or fewer use fixed mode.
     */
    public void init_benefit_Tab(final List<ReleaseWelfareLabelResponse.DataBean> title) {
        benefitTab.removeAllTabs();

        benefitTab.setTabGravity(XTabLayout.GRAVITY_CENTER);

        for (ReleaseWelfareLabelResponse.DataBean tit : title) {
            benefitTab.addTab(benefitTab.newTab().setText(tit.getName()), false);
        }

        if (title.size() > 3) {
            benefitTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            benefitTab.setTabMode(XTabLayout.MODE_FIXED);
        }

        benefitTab.setxTabDisplayNum(3);

        // Each selection records its position and label id, then reloads from page 1 with the
        // current sort type and coach label ids.
        benefitTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                benefit_tab_pos = tab.getPosition() + "";
                benefitTab.getTabAt(tab.getPosition()).select();
                benefit_labelId = title.get(tab.getPosition()).getId();

                // page is reset before the request; BenefitListSuccess then advances it to 2 for
                // the next load-more.
                page = 1;
                BenefitListRequest benefitListRequest = new BenefitListRequest();
                benefitListRequest.setSortType(benefit_count + "");
                benefitListRequest.setLabelId(benefit_labelId);
                benefitListRequest.setPage("1");
                benefitListRequest.setCoachLabelIds(labelId);
                benefitListRequest.setPageSize("10");
                benefitListPresenter.benefit_list(benefitListRequest, LOAD_TYPE_REFRESH);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // benefit_tab_pos starts at 0, so the first build selects the first tab; later builds
        // restore the last selected position, and the null check skips selection when no tab
        // exists there.
        XTabLayout.Tab selectedTab = benefitTab.getTabAt(Integer.parseInt(benefit_tab_pos));
        if (selectedTab != null) {
            selectedTab.select();
        }
    }

    /**
     * Each of the first three tabs highlights itself, dims the others and resets the fourth tab's
     * arrow icon before passing its sort type to selectTab.
     */
    @OnClick(R.id.tab1)
    public void tab1() {
        tab1_tv.setTextColor(Color.parseColor("#FFFF6622"));
        tab2_tv.setTextColor(Color.parseColor("#FF666666"));
        tab3_tv.setTextColor(Color.parseColor("#FF666666"));
        tab4_tv.setTextColor(Color.parseColor("#FF666666"));
        tab1.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
        tab2.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab3.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down));
        selectTab(1);
    }

    @OnClick(R.id.tab2)
    public void tab2() {
        tab2_tv.setTextColor(Color.parseColor("#FFFF6622"));
        tab1_tv.setTextColor(Color.parseColor("#FF666666"));
        tab3_tv.setTextColor(Color.parseColor("#FF666666"));
        tab4_tv.setTextColor(Color.parseColor("#FF666666"));
        tab2.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
        tab1.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab3.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down));
        selectTab(2);
    }

    @OnClick(R.id.tab3)
    public void tab3() {
        tab3_tv.setTextColor(Color.parseColor("#FFFF6622"));
        tab1_tv.setTextColor(Color.parseColor("#FF666666"));
        tab2_tv.setTextColor(Color.parseColor("#FF666666"));
        tab4_tv.setTextColor(Color.parseColor("#FF666666"));
        tab3.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
        tab1.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab2.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
        tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down));
        selectTab(3);
    }

    @OnClick(R.id.tab4)
    public void tab4() {
        selectTab(4);
    }

    /**
     * Values 1 to 3 become the sort type and start a fresh load from page 1, clearing labelId and
     * the fourth tab's selected state; 4 only opens the popup, and nothing is sent until a choice
     * is applied there.
     */
    public void selectTab(int count) {
        if (count == 4) {
            showDialog();
        } else {
            page = 1;
            select_list = new ArrayList<>();
            labelId = new ArrayList<>();
            tab4.setSelected(false);
            benefit_count = count;
            // This request sets no coach label ids, and labelId was just emptied, so later refresh
            // and load-more requests send an empty list as well.
            BenefitListRequest benefitListRequest = new BenefitListRequest();
            benefitListRequest.setSortType(count + "");
            benefitListRequest.setLabelId(benefit_labelId);
            benefitListRequest.setPage(page + "");
            benefitListRequest.setPageSize("10");
            benefitListPresenter.benefit_list(benefitListRequest, LOAD_TYPE_REFRESH);
        }
    }

    /**
     * Opens the coach-label popup under dialog_view, filled with the fetched labels and the
     * current selection.
     */
    public void showDialog() {
        if (getCoachLabelsResponse == null) {
            return;
        }
        final BenefitCoachLabelPopwindow mWindow = new BenefitCoachLabelPopwindow(this, getCoachLabelsResponse.getData(), new BenefitCoachLabelPopwindow.onClickListener() {
            @Override
            public void onclick_listener(List<GetCoachLabelsResponse.DataBean> name) {
                // Applying a choice makes the fourth tab the active one, turns the picked labels
                // into labelId, and reloads page 1 with the sort type reset to 1.
                select_list = name;
                tab4.setSelected(true);
                tab4_tv.setTextColor(Color.parseColor("#FFFF6622"));
                tab1_tv.setTextColor(Color.parseColor("#FF666666"));
                tab2_tv.setTextColor(Color.parseColor("#FF666666"));
                tab3_tv.setTextColor(Color.parseColor("#FF666666"));
                tab4.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_bg));
                tab1.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
                tab2.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
                tab3.setBackground(getResources().getDrawable(R.drawable.coach_sharon_more_tab_pre_bg));
                tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_up));

                // A new list replaces the old ids, so applying an empty choice clears the coach
                // filter; for picked labels with ids a and b, labelId becomes [a, b].
                labelId = new ArrayList<>();
                for (GetCoachLabelsResponse.DataBean dataBean : name) {
                    labelId.add(dataBean.getId());
                }
                page = 1;
                benefit_count = 1;
                BenefitListRequest benefitListRequest = new BenefitListRequest();
                benefitListRequest.setCoachLabelIds(labelId);
                benefitListRequest.setSortType(benefit_count + "");
                benefitListRequest.setLabelId(benefit_labelId);
                benefitListRequest.setPage(page + "");
                benefitListRequest.setPageSize("10");
                benefitListPresenter.benefit_list(benefitListRequest, LOAD_TYPE_REFRESH);
            }
        }, select_list);
        int offsetY = 0;
        dialog_view.measure(0, 0);
        mWindow.contentView.measure(0, 0);
        int offsetx = -(mWindow.getContentView().getMeasuredWidth() * 5 / 7);
        int a = dialog_layout.getHeight();
        mWindow.showAsDropDown(dialog_view, 0, offsetY, Gravity.START);
        // After the popup closes, the arrow icon is chosen by tab4's selected state, which is true
        // only once a choice was applied.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tab4.isSelected()) {
                    tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_up1));
                } else {
                    tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down));
                }
            }
        });
        // While the popup is open a different icon pair is used, again chosen by tab4's selected
        // state.
        if (mWindow.isShowing()) {
            if (tab4.isSelected()) {
                tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_up));
            } else {
                tab4_icon.setBackground(getResources().getDrawable(R.mipmap.benefit_tab_down1));
            }
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finished();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    /**
     * Next page to request. It is set to 1 before every refresh-type request and advanced after
     * every successful response of either type.
     */
    private int page = 1;
    /**
     * Type tags passed to the presenter and returned in BenefitListSuccess to choose between
     * appending and replacing.
     */
    private final int LOAD_TYPE_MORE = 0x00;
    private final int LOAD_TYPE_REFRESH = 0x01;

    @Override
    public void BenefitListSuccess(BenefitListResponse benefitListResponse, int type) {
        // Advanced for both types: a refresh of page 1 leaves page at 2, so the next load-more
        // asks for page 2, then 3, and so on.
        page++;
        if (type == LOAD_TYPE_MORE) {
            benefitListResponseList.addAll(benefitListResponse.getData().getItems());
            // The inserted range starts at the old size: with 10 items shown and 10 returned, the
            // list grows to 20 and positions 10 to 19 are announced.
            benefitAdapter.notifyItemRangeInserted(benefitListResponseList.size() - benefitListResponse.getData().getItems().size(), benefitListResponse.getData().getItems().size());
        } else {
            // The field is reassigned to the returned items and that same list goes to setNewData,
            // so later appends and tap lookups by position use the list just loaded.
            benefitListResponseList = benefitListResponse.getData().getItems();
            benefitAdapter.setNewData(benefitListResponseList);
            //将RecyclerView定位到第一行
            if (benefit_rv != null) {
                benefit_rv.scrollToPosition(0);
            }
            benefitAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();//传入false表示加载失败
        mRefreshLayout.finishRefresh();//传入false表示刷新失败
        // A page shorter than the page size of 10 is taken as the last one: 7 items turn load-more
        // off, while a full 10 turn it back on.
        if (benefitListResponse.getData().getItems().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void BenefitListFailed(String message) {
        // Failures show a toast and close the indicators. Page and the list stay as they were, so a
        // retry asks for the same page.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void GetCoachLabelsSuccess(GetCoachLabelsResponse getCoachLabelsResponse) {
        // Only stored here; the popup reads it when the fourth tab is tapped.
        this.getCoachLabelsResponse = getCoachLabelsResponse;
    }

    @Override
    public void GetCoachLabelsFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void ReleaseWelfareLabelSuccess(ReleaseWelfareLabelResponse releaseWelfareLabelResponse) {
        // Each success rebuilds the tab strip, which also sends a list request through the
        // reselected tab.
        init_benefit_Tab(releaseWelfareLabelResponse.getData());
    }

    @Override
    public void ReleaseWelfareLabelFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current page with all active filters; labelId is kept, so the coach filter
        // still applies, while select_list and tab4's selected state are reset.
        Log.e("page", "onLoadMore: " + page);
        select_list = new ArrayList<>();
        tab4.setSelected(false);

        BenefitListRequest benefitListRequest = new BenefitListRequest();
        benefitListRequest.setCoachLabelIds(labelId);
        benefitListRequest.setSortType(benefit_count + "");
        benefitListRequest.setLabelId(benefit_labelId);
        benefitListRequest.setPage(page + "");
        benefitListRequest.setPageSize("10");
        benefitListPresenter.benefit_list(benefitListRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the current filters from page 1 and replaces the list on
        // success; like load-more it resets select_list and tab4's selected state but keeps
        // labelId.
        page = 1;
        select_list = new ArrayList<>();
        tab4.setSelected(false);

        BenefitListRequest benefitListRequest = new BenefitListRequest();
        benefitListRequest.setCoachLabelIds(labelId);
        benefitListRequest.setSortType(benefit_count + "");
        benefitListRequest.setLabelId(benefit_labelId);
        benefitListRequest.setPage(page + "");
        benefitListRequest.setPageSize("10");
        benefitListPresenter.benefit_list(benefitListRequest, LOAD_TYPE_REFRESH);
    }
}
