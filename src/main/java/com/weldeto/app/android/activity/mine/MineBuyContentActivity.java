/*
 * Shows the user's purchase records under three tabs, in a two-column grid. Tab index 0, 1 and 2
 * is kept in the field type. It selects the page type sent to BuyRecordPresenter ("1", "2" or "4")
 * and a buy-type code that the presenter returns to BuyRecordSuccess. The success callback maps
 * that code back to a tab and drops results for any tab that is no longer selected. Tab 0 fills
 * the space adapter from sharon_list, while tabs 1 and 2 share course_list and one course adapter.
 * The page field is shared by all tabs and reset on every tab switch and refresh.
 */
package com.weldeto.app.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.adapter.ExcellentCourseListAdapter;
import com.weldeto.app.android.adapter.SharonGridListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.BuyRecordPresenter;
import com.weldeto.app.android.rxjava.request.BuyRecordRequest;
import com.weldeto.app.android.rxjava.response.BuyRecordResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.view.BuyRecordView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineBuyContentActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,BuyRecordView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    /**
     * Created and added in initView in this order, so their positions are 0, 1 and 2, matching the
     * cases in the tab listener.
     */
    XTabLayout.Tab tabLayout_sharon,tabLayout_course,tabLayout_offcourse;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Backing list for tab 0. A refresh replaces it with the converted response list.
     */
    List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> sharon_list;
    /**
     * Backing list shared by tabs 1 and 2. Switching between them refreshes it with the other
     * tab's records.
     */
    List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> course_list;
    /**
     * Next page to request for the current tab. It goes back to 1 on a tab switch or refresh and
     * is incremented after each accepted result.
     */
    private int page = 1;
    private final int LOAD_TYPE_MORE = 0;//加载更多
    private final int LOAD_TYPE_REFRESH = 1;//刷新
    BuyRecordPresenter buyRecordPresenter;
    SharonGridListAdapter sharonListAdapter;
    ExcellentCourseListAdapter searchCourseListAdapter;
    @OnClick(R.id.back)
    public void back(){
        finished();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_buy_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initView() {
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        tabLayout_sharon = tabLayout.newTab();
        tabLayout_course = tabLayout.newTab();
        tabLayout_offcourse = tabLayout.newTab();
        // Only the first tab is added as selected. The selection listener is attached later, so
        // adding tabs sends no request.
        tabLayout.addTab(tabLayout_sharon.setText("在线教练空间"), true);
        tabLayout.addTab(tabLayout_course.setText("线上精品课程"), false);
        tabLayout.addTab(tabLayout_offcourse.setText("能力训练课程"), false);
        sharon_list = new ArrayList<>();
        course_list = new ArrayList<>();
        sharonListAdapter = new SharonGridListAdapter(sharon_list, this,  new SharonGridListAdapter.onclick_listener() {
            @Override
            public void onclick_listener(String sharon_id) {
                Intent intent = new Intent();
                intent.putExtra("sharon_id",sharon_id);
                startActivity(SharonDetailsActivity.class,intent);
            }
        });
        sharonListAdapter.showTime(false);
        View empty = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        sharonListAdapter.setEmptyView(empty);
        sharonListAdapter.openLoadAnimation(2);
        // The click handler reads type when the click happens, so only rows shown under tab 2 open
        // the details with the "offline" extra.
        searchCourseListAdapter = new ExcellentCourseListAdapter(course_list, this, new ExcellentCourseListAdapter.onclick_listener() {
            @Override
            public void onclick_listener(String sharon_id) {
                Intent intent = new Intent();
                intent.putExtra("courseId", sharon_id);
                if (type == 2){
                    intent.putExtra("type","offline");
                }
                startActivity(CourseDetailsActivity.class,intent);
            }
        });


        // Loads tab 0 before the listener exists. page is still 1 here, and buy-type 1 maps back
        // to tab 0 in BuyRecordSuccess.
        BuyRecordRequest buyRecordRequest = new BuyRecordRequest();
        buyRecordRequest.setPage(""+page);
        buyRecordRequest.setPageSize("10");
        buyRecordRequest.setPageType("1");
        buyRecordPresenter.buy_record(buyRecordRequest,1,LOAD_TYPE_REFRESH);
        View empty1 = LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        searchCourseListAdapter.setEmptyView(empty1);
        searchCourseListAdapter.openLoadAnimation(2);
        // One two-column grid layout serves both adapters. Switching tabs only swaps the adapter.
        list.setLayoutManager(new GridLayoutManager(this,2));
        list.setAdapter(sharonListAdapter);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Each case sets type before sending its request, so the response passes the tab
                // check in BuyRecordSuccess. Each case also resets page and swaps in the adapter
                // for that tab.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        type = 0;
                        page = 1;
                        BuyRecordRequest buyRecordRequest = new BuyRecordRequest();
                        buyRecordRequest.setPage(""+page);
                        buyRecordRequest.setPageSize("10");
                        buyRecordRequest.setPageType("1");
                        buyRecordPresenter.buy_record(buyRecordRequest,1,LOAD_TYPE_REFRESH);
                        list.setAdapter(sharonListAdapter);
                        break;
                    case 1:
                        type = 1;
                        page = 1;
                        BuyRecordRequest buyRecordRequest1 = new BuyRecordRequest();
                        buyRecordRequest1.setPage(""+page);
                        buyRecordRequest1.setPageSize("10");
                        buyRecordRequest1.setPageType("2");
                        buyRecordPresenter.buy_record(buyRecordRequest1,2,LOAD_TYPE_REFRESH);
                        list.setAdapter(searchCourseListAdapter);
                        break;
                    case 2:
                        type = 2;
                        page = 1;
                        BuyRecordRequest buyRecordRequest3 = new BuyRecordRequest();
                        buyRecordRequest3.setPage(""+page);
                        buyRecordRequest3.setPageSize("10");
                        buyRecordRequest3.setPageType("4");
                        // This call passes buy-type 3, while load-more and refresh for the same
                        // tab pass 4. Both map to tab 2 in BuyRecordSuccess, because every code
                        // other than 1 and 2 maps there.
                        buyRecordPresenter.buy_record(buyRecordRequest3,3,LOAD_TYPE_REFRESH);
                        list.setAdapter(searchCourseListAdapter);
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
        tabLayout.getTabAt(0).select();
    }

    private void initPresenter(){
        buyRecordPresenter = new BuyRecordPresenter();
        buyRecordPresenter.setBuyRecordView(this);
    }
    @Override
    public boolean showTitleBar() {
        return false;
    }
    /**
     * Index of the selected tab, from 0 to 2. It picks the request parameters and filters incoming
     * results.
     */
    int type = 0;
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current tab's next page, 10 rows at a time, as a load-more so the results
        // are appended.
        switch (type){
            case 0:
                BuyRecordRequest buyRecordRequest = new BuyRecordRequest();
                buyRecordRequest.setPage(""+page);
                buyRecordRequest.setPageSize("10");
                buyRecordRequest.setPageType("1");
                buyRecordPresenter.buy_record(buyRecordRequest,1,LOAD_TYPE_MORE);
                break;
            case 1:
                BuyRecordRequest buyRecordRequest1 = new BuyRecordRequest();
                buyRecordRequest1.setPage(""+page);
                buyRecordRequest1.setPageSize("10");
                buyRecordRequest1.setPageType("2");
                buyRecordPresenter.buy_record(buyRecordRequest1,2,LOAD_TYPE_MORE);
                break;
            case 2:
                BuyRecordRequest buyRecordRequest2 = new BuyRecordRequest();
                buyRecordRequest2.setPage(""+page);
                buyRecordRequest2.setPageSize("10");
                buyRecordRequest2.setPageType("4");
                buyRecordPresenter.buy_record(buyRecordRequest2,4,LOAD_TYPE_MORE);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before the request, and BuyRecordSuccess raises it to 2 when the first
        // page arrives.
        page = 1;
        switch (type){
            case 0:
                BuyRecordRequest buyRecordRequest = new BuyRecordRequest();
                buyRecordRequest.setPage(""+page);
                buyRecordRequest.setPageSize("10");
                buyRecordRequest.setPageType("1");
                buyRecordPresenter.buy_record(buyRecordRequest,1,LOAD_TYPE_REFRESH);
                break;
            case 1:
                BuyRecordRequest buyRecordRequest1 = new BuyRecordRequest();
                buyRecordRequest1.setPage(""+page);
                buyRecordRequest1.setPageSize("10");
                buyRecordRequest1.setPageType("2");
                buyRecordPresenter.buy_record(buyRecordRequest1,2,LOAD_TYPE_REFRESH);
                break;
            case 2:
                BuyRecordRequest buyRecordRequest2 = new BuyRecordRequest();
                buyRecordRequest2.setPage(""+page);
                buyRecordRequest2.setPageSize("10");
                buyRecordRequest2.setPageType("4");
                buyRecordPresenter.buy_record(buyRecordRequest2,4,LOAD_TYPE_REFRESH);
                break;
        }
    }

    @Override
    public void BuyRecordSuccess(BuyRecordResponse buyRecordResponse, int buy_type, int type) {
        // Maps the returned buy-type to a tab: 1 to 0, 2 to 1, and any other code to 2. The
        // parameter type here is the load type; this.type is the tab.
        int responseTab = buy_type == 1 ? 0 : (buy_type == 2 ? 1 : 2);
        // Drops results for a tab the user has left. If tab 0 is requested and tab 1 is selected
        // before the reply arrives, code 1 maps to tab 0, which differs from 1, so the reply is
        // ignored.
        if (responseTab != this.type) {
            return;
        }
        if(buy_type == 1) {
            List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> sharon_lists = buyRecordtoSharon(buyRecordResponse);
            // Runs for refreshes and load-mores alike. After a refresh from page 1 it is 2, and
            // each appended page adds one more.
            page++;
            if (type == LOAD_TYPE_MORE) {
                sharon_list.addAll(sharon_lists);
                // New rows start where the old list ended. With 10 rows plus 10 new ones, 10 rows
                // are inserted from position 10.
                sharonListAdapter.notifyItemRangeInserted(sharon_list.size() - sharon_lists.size(), sharon_lists.size());
            } else {
                sharon_list = sharon_lists;
                sharonListAdapter.setNewData(sharon_list);
                list.scrollToPosition(0);
                sharonListAdapter.notifyDataSetChanged();
            }
            mRefreshLayout.finishLoadMore();//结束加载更多
            mRefreshLayout.finishRefresh();
            // Fewer than 10 rows means no further page, so load-more is turned off. A full page
            // leaves it on.
            if (sharon_lists.size() < 10) {
                mRefreshLayout.setEnableLoadMore(false);//禁止加载更多
            } else {
                mRefreshLayout.setEnableLoadMore(true);//启用加载更多
            }
        }else {
            // Tabs 1 and 2 both land here and share course_list and its adapter.
            List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> count_lists = buyRecordtoCourse(buyRecordResponse);
            page++;
            if (type == LOAD_TYPE_MORE) {
                course_list.addAll(count_lists);
                searchCourseListAdapter.notifyItemRangeInserted(course_list.size() - count_lists.size(), count_lists.size());
            } else {
                course_list = count_lists;
                searchCourseListAdapter.setNewData(course_list);
                list.scrollToPosition(0);
                searchCourseListAdapter.notifyDataSetChanged();
            }
            mRefreshLayout.finishLoadMore();//结束加载更多
            mRefreshLayout.finishRefresh();
            if (count_lists.size() < 10) {
                mRefreshLayout.setEnableLoadMore(false);//禁止加载更多
            } else {
                mRefreshLayout.setEnableLoadMore(true);//启用加载更多
            }
        }
    }

    @Override
    public void BuyRecordFailed(String message) {
        // Neither page nor the list is changed, so retrying asks for the same page.
        ToastUtils.showToast(message);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    public List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> buyRecordtoSharon(BuyRecordResponse buyRecordResponse){
        // Converts through JSON. The records are serialized and parsed as space items, so fields
        // carry over only where their JSON names match, and an empty record list gives an empty
        // result.
        return JsonUtil.jsonToEntityList(JsonUtil.entityToJson(buyRecordResponse.getData().getItems()), GetSharonSearchResponse.DataBean.SharonBean.ItemsBean.class);
    }
    public List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> buyRecordtoCourse(BuyRecordResponse buyRecordResponse){
        // Builds course items field by field, keeping the record order. An empty record list
        // returns an empty list.
        List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> itemsBeans = new ArrayList<>();
        for (BuyRecordResponse.DataBean.ItemsBean itemsBean:buyRecordResponse.getData().getItems()) {
            GetSharonSearchResponse.DataBean.CourseBean.ItemsBean itemsBean1 = new GetSharonSearchResponse.DataBean.CourseBean.ItemsBean();
            itemsBean1.setCoachName(itemsBean.getCoachName());
            itemsBean1.setImageUrl(itemsBean.getImageUrl());
            itemsBean1.setId(itemsBean.getId());
            itemsBean1.setName(itemsBean.getName());
            itemsBean1.setPrice(itemsBean.getPrice());
            itemsBean1.setVipPrice(itemsBean.getVipPrice());
            itemsBean1.setCoachName(itemsBean.getCoachName());
            itemsBean1.setCoinType(itemsBean.getCoinType());
            List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean.Tags> taglist = new ArrayList<>();
            // Tags are copied only when the record has them. Otherwise the course item's tags are
            // never set.
            if(itemsBean.getTags() != null){
                for (BuyRecordResponse.DataBean.ItemsBean.Tags tags:itemsBean.getTags()) {
                    GetSharonSearchResponse.DataBean.CourseBean.ItemsBean.Tags tags1 = new GetSharonSearchResponse.DataBean.CourseBean.ItemsBean.Tags();
                    tags1.setId(tags.getId());
                    tags1.setName(tags.getName());
                    taglist.add(tags1);
                }
                itemsBean1.setTags(taglist);
            }
            itemsBeans.add(itemsBean1);
        }
        return itemsBeans;
    }
}
