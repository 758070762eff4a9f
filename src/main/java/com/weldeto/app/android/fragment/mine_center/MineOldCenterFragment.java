/*
 * Shows a user's content in three categories (coach spaces, courses, conversation needs), each
 * split by label tabs, in one paged RecyclerView. Selecting a category tab sets the page type 1–3
 * and asks the MinePage presenter for that user's labels. MinePageSuccess rebuilds the label tab
 * row from them, and selecting a label requests page 1 of its items in refresh mode.
 * MainPageLabelSuccess converts the items for whichever adapter matches the current type.
 * Load-more requests the next page in append mode. The fields type, label_id and page tie these
 * steps together, and a like tap on a needs row updates that row when the like call returns.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.CourseDetailsActivity;
import com.weldeto.app.android.activity.details.SharonDetailsActivity;
import com.weldeto.app.android.adapter.OnlineCoachingNeedsListAdapter;
import com.weldeto.app.android.adapter.SearchCourseListAdapter;
import com.weldeto.app.android.adapter.SharonListAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.CoachLikePresenter;
import com.weldeto.app.android.rxjava.presenter.MainPageLabelPresenter;
import com.weldeto.app.android.rxjava.presenter.MinePagePresenter;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.request.MainPageLabelRequest;
import com.weldeto.app.android.rxjava.request.MinePageRequest;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;
import com.weldeto.app.android.rxjava.response.GetSharonSearchResponse;
import com.weldeto.app.android.rxjava.response.MainPageLabelResponse;
import com.weldeto.app.android.rxjava.response.MinePageResponse;
import com.weldeto.app.android.rxjava.view.CoachLikeView;
import com.weldeto.app.android.rxjava.view.MainPageLabelView;
import com.weldeto.app.android.rxjava.view.MinePageView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类  名：MineOldCenterFragment
 * 类描述：主页面Fragment
 */

public class MineOldCenterFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshLoadMoreListener, MinePageView, MainPageLabelView, CoachLikeView {
    /**
     * Second tab row, rebuilt from the label list each time a category loads; each tab shows a
     * label name with its count.
     */
    @BindView(R.id.tab)
    XTabLayout tab;
    /**
     * First tab row with the three fixed category tabs; position 0, 1 and 2 map to type 1, 2 and
     * 3.
     */
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    XTabLayout.Tab tabLayout_sharon, tabLayout_course, tabLayout_offline_course;
    /**
     * Single RecyclerView shared by all three categories; its adapter is swapped to match the
     * current type.
     */
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Current category as sent to the server as pageType: 1 for coach spaces, 2 for courses, 3 for
     * conversation needs; every success callback and load-more branches on it.
     */
    int type = 1;
    /**
     * Backing list of the coach-space adapter; a refresh replaces it with a new list, and
     * load-more appends to it.
     */
    List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> sharon_list;
    SharonListAdapter sharonListAdapter;
    List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> course_list;
    SearchCourseListAdapter searchCourseListAdapter;
    MainPageLabelPresenter mainPageLabelPresenter;
    /**
     * Id of the label tab last selected; load-more and onNotify reuse it. It stays empty until a
     * label tab is chosen.
     */
    String label_id = "";
    MinePagePresenter minePagePresenter;
    List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> coach_tabels_hot_List_list;
    OnlineCoachingNeedsListAdapter onlineCoachingNeedsListAdapter;
    CoachLikePresenter coachLikePresenter;
    /**
     * User id taken from the "id" argument and sent as userId in every page and label request.
     */
    String sharonId="";
    /**
     * Pull-to-refresh is switched off in init, so only load-more gestures reach this fragment.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_old_center;
    }

    /**
     * Reads the user id before init runs, so every request built in init already carries it.
     */
    @Override
    protected void initParams(Bundle params) {
        super.initParams(params);
        sharonId=params.getString("id");
    }

    /**
     * Builds presenters, category tabs and the three adapters, then requests the labels for
     * category 1.
     */
    @Override
    protected void init() {
        // Refresh is off because new data arrives only through tab selection and onNotify; the
        // bottom gesture drives paging through onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);

        initPresenter();
        tabLayout_sharon = tabLayout.newTab();
        tabLayout_course = tabLayout.newTab();
        tabLayout_offline_course = tabLayout.newTab();
        // Removing every tab first ensures the row holds exactly the three category tabs added
        // below, with the first one selected.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout_sharon.setText("在线教练空间"), true);
        tabLayout.addTab(tabLayout_course.setText("线上精品课程"), false);
        tabLayout.addTab(tabLayout_offline_course.setText("在线对话需求"), false);
        sharon_list=new ArrayList<>();
        course_list=new ArrayList<>();

        // A tapped coach space opens its details screen with the item id passed as "sharon_id".
        sharonListAdapter = new SharonListAdapter(sharon_list, getActivity(), new SharonListAdapter.onclick_listener() {
            @Override
            public void onclick_listener(String sharon_id) {
                Intent intent = new Intent();
                intent.putExtra("sharon_id", sharon_id);
                startActivity(SharonDetailsActivity.class, intent);
            }
        });
        // Each adapter gets its own inflated empty view, because an Android View can have only one
        // parent. Passing the list's parent with attachToRoot false gives the view layout params
        // without attaching it.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        sharonListAdapter.setEmptyView(empty);
        sharonListAdapter.openLoadAnimation(2);

        searchCourseListAdapter = new SearchCourseListAdapter(course_list, getActivity(), new SearchCourseListAdapter.onclick_listener() {
            @Override
            public void onclick_listener(String sharon_id) {
                Intent intent = new Intent();
                intent.putExtra("courseId", sharon_id);
                startActivity(CourseDetailsActivity.class, intent);
            }
        });
        View empty1 = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        searchCourseListAdapter.setEmptyView(empty1);
        searchCourseListAdapter.openLoadAnimation(2);

        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The course adapter is only the starting adapter; init_online_conversation_Tab sets the
        // adapter that matches type once labels arrive.
        list.setAdapter(searchCourseListAdapter);
        list.setNestedScrollingEnabled(false);

        coach_tabels_hot_List_list=new ArrayList<>();
        // Tapping the chat area of a needs row sends a like request carrying the row id and
        // position. CoachLikeSuccess uses that position to update the same row.
        onlineCoachingNeedsListAdapter=new OnlineCoachingNeedsListAdapter(coach_tabels_hot_List_list, getActivity(), new OnlineCoachingNeedsListAdapter.OnlineCoachingNeedsCallback() {
            @Override
            public void chat_layout_listener(String id,int position) {
                CoachLikeRequest coachLikeRequest=new CoachLikeRequest();
                coachLikeRequest.setRequestId(id);
                coachLikePresenter.coach_like(coachLikeRequest,id,position);
            }
        });

        View empty2 = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);
        onlineCoachingNeedsListAdapter.setEmptyView(empty2);
        onlineCoachingNeedsListAdapter.openLoadAnimation(2);

        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The custom item animator applies to the shared list whichever adapter is attached.
        list.setItemAnimator(new MyDefaultItemAnimator());
        list.setNestedScrollingEnabled(false);

        // Each category tab stores its type and requests that category's labels with needInfo set.
        // The reply is handled in MinePageSuccess, which rebuilds the label tabs.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Example: tapping the third tab sets type to 3 and sends pageType "3" with the
                // user id.
                switch (tab.getPosition()) {
                    case 0:
                        type=1;
                        MinePageRequest minePageRequest=new MinePageRequest();
                        minePageRequest.setNeedInfo(true);
                        minePageRequest.setPageType(""+type);
                        minePageRequest.setUserId(sharonId);
                        minePagePresenter.mine_page(minePageRequest);
                        break;
                    case 1:
                        type=2;
                        MinePageRequest minePageRequest1=new MinePageRequest();
                        minePageRequest1.setNeedInfo(true);
                        minePageRequest1.setPageType(""+type);
                        minePageRequest1.setUserId(sharonId);
                        minePagePresenter.mine_page(minePageRequest1);
                        break;
                    case 2:
                        type=3;
                        MinePageRequest minePageRequest2=new MinePageRequest();
                        minePageRequest2.setNeedInfo(true);
                        minePageRequest2.setPageType(""+type);
                        minePageRequest2.setUserId(sharonId);
                        minePagePresenter.mine_page(minePageRequest2);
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
        // Explicit first request for category 1, so the label row fills on open without waiting
        // for a tab event.
        MinePageRequest minePageRequest=new MinePageRequest();
        minePageRequest.setNeedInfo(true);
        minePageRequest.setPageType("1");
        minePageRequest.setUserId(sharonId);
        minePagePresenter.mine_page(minePageRequest);
    }

    /**
     * Each presenter reports back to this fragment through its view interface, so the success and
     * failure callbacks below run for every request.
     */
    private void initPresenter() {
        mainPageLabelPresenter = new MainPageLabelPresenter();
        mainPageLabelPresenter.setMainPageLabelView(this);

        minePagePresenter = new MinePagePresenter();
        minePagePresenter.setMinePageView(this);

        coachLikePresenter = new CoachLikePresenter();
        coachLikePresenter.setCoachLikeView(this);
    }

    /**
     * Mode flags passed with label requests and returned in MainPageLabelSuccess: 0 appends the
     * page, 1 replaces the list.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    /**
     * Next page number to request. Label selection and onNotify reset it to 1, and each successful
     * load adds one.
     */
    private int page = 1;

    /**
     * Left empty; with refresh disabled in init, reloads go through the label tabs or onNotify.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Requests page number page for the current label in append mode (0), first attaching the
     * adapter for the current type.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 1 succeeds, page is 2, so a load-more on type 2 sends page "2" with
        // pageSize "10".
        switch (type) {
            case 1:
                list.setAdapter(sharonListAdapter);
                MainPageLabelRequest mainPageLabelRequest=new MainPageLabelRequest();
                mainPageLabelRequest.setLabelId(label_id);
                mainPageLabelRequest.setPaegSize("10");
                mainPageLabelRequest.setPage(""+page);
                mainPageLabelRequest.setPageType(""+type);
                mainPageLabelRequest.setUserId(sharonId);
                mainPageLabelPresenter. main_page_label(mainPageLabelRequest,0);
                break;
            case 2:
                list.setAdapter(searchCourseListAdapter);
                MainPageLabelRequest mainPageLabelRequest1=new MainPageLabelRequest();
                mainPageLabelRequest1.setLabelId(label_id);
                mainPageLabelRequest1.setPaegSize("10");
                mainPageLabelRequest1.setPage(""+page);
                mainPageLabelRequest1.setPageType(""+type);
                mainPageLabelRequest1.setUserId(sharonId);
                mainPageLabelPresenter. main_page_label(mainPageLabelRequest1,0);
                break;
            case 3:
                list.setAdapter(onlineCoachingNeedsListAdapter);
                MainPageLabelRequest mainPageLabelRequest2=new MainPageLabelRequest();
                mainPageLabelRequest2.setLabelId(label_id);
                mainPageLabelRequest2.setPaegSize("10");
                mainPageLabelRequest2.setPage(""+page);
                mainPageLabelRequest2.setPageType(""+type);
                mainPageLabelRequest2.setUserId(sharonId);
                mainPageLabelPresenter. main_page_label(mainPageLabelRequest2,0);
                break;
        }
    }

    /**
     * Copies each profile label's id, name and count into the label type the tab builder takes. An
     * empty label list gives an empty result and no label tabs.
     */
    public List<GetSharonSearchResponse.DataBean.SharonLabelsBean> minePageToSharon(MinePageResponse buyRecordResponse) {
        List<GetSharonSearchResponse.DataBean.SharonLabelsBean> strings = new ArrayList<>();
        for (MinePageResponse.DataBean.LabelsBean itemsBeans : buyRecordResponse.getData().getLabels()) {
            GetSharonSearchResponse.DataBean.SharonLabelsBean itemsBeans1=new GetSharonSearchResponse.DataBean.SharonLabelsBean();
            itemsBeans1.setId(itemsBeans.getId());
            itemsBeans1.setName(itemsBeans.getName());
            itemsBeans1.setNum(itemsBeans.getNum());
            strings.add(itemsBeans1);
        }
        return strings;
    }

    /**
     * Rebuilds the label tab row for the current category and wires each tab to load its first
     * page. The method returns early if the tab view is not bound.
     */
    public void init_online_conversation_Tab(List<GetSharonSearchResponse.DataBean.SharonLabelsBean> title) {
        if (tab == null) {
            return;
        }
        tab.removeAllTabs();
        tab.setTabGravity(1);
        for (int i = 0; i < title.size(); i++) {
            // Tabs are added unselected; the label text is the name followed by the count in
            // brackets, for example a label "Sports" with count 4 shows "Sports(4)".
            tab.addTab(tab.newTab().setText(title.get(i).getName()+"("+title.get(i).getNum()+")"), false);
        }
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabs) {
                // A new label starts over at page 1, and label_id is saved so later load-more
                // calls page through this same label.
                page = 1;
                // The tab's position indexes straight into title, since tabs were added in list
                // order.
                label_id = title.get(tabs.getPosition()).getId();
                switch (type) {
                    case 1:
                        MainPageLabelRequest mainPageLabelRequest=new MainPageLabelRequest();
                        mainPageLabelRequest.setLabelId(title.get(tabs.getPosition()).getId());
                        mainPageLabelRequest.setPaegSize("10");
                        mainPageLabelRequest.setPage(""+page);
                        mainPageLabelRequest.setPageType(""+type);
                        mainPageLabelRequest.setUserId(sharonId);
                        // Mode 1 (refresh), so the reply replaces the list instead of appending to
                        // it.
                        mainPageLabelPresenter. main_page_label(mainPageLabelRequest,1);
                        break;
                    case 2:
                        list.setAdapter(searchCourseListAdapter);
                        MainPageLabelRequest mainPageLabelRequest1=new MainPageLabelRequest();
                        mainPageLabelRequest1.setLabelId(title.get(tabs.getPosition()).getId());
                        mainPageLabelRequest1.setPaegSize("10");
                        mainPageLabelRequest1.setPage(""+page);
                        mainPageLabelRequest1.setPageType(""+type);
                        mainPageLabelRequest1.setUserId(sharonId);
                        mainPageLabelPresenter. main_page_label(mainPageLabelRequest1,1);
                        break;
                    case 3:
                        list.setAdapter(onlineCoachingNeedsListAdapter);
                        MainPageLabelRequest mainPageLabelRequest2=new MainPageLabelRequest();
                        mainPageLabelRequest2.setLabelId(title.get(tabs.getPosition()).getId());
                        mainPageLabelRequest2.setPaegSize("10");
                        mainPageLabelRequest2.setPage(""+page);
                        mainPageLabelRequest2.setPageType(""+type);
                        mainPageLabelRequest2.setUserId(sharonId);
                        mainPageLabelPresenter. main_page_label(mainPageLabelRequest2,1);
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
        // No labels means no tab to select
        if (title.size() > 0) {
            tab.getTabAt(0).select();
        }

        // Attaches the adapter for the current type after rebuilding the tabs, so the list shows
        // the category whose labels were just loaded.
        switch (type) {
            case 1:
                list.setAdapter(sharonListAdapter);
                break;
            case 2:
                list.setAdapter(searchCourseListAdapter);
                break;
            case 3:
                list.setAdapter(onlineCoachingNeedsListAdapter);
                break;
        }
    }

    /**
     * The int parameter is the load mode (0 append, 1 replace) and shadows the field, which is why
     * the switch reads this.type for the category.
     */
    @Override
    public void MainPageLabelSuccess(MainPageLabelResponse baseResponse, int type) {
        // Each branch converts the items, advances page, appends or replaces the data, stops the
        // loading indicators and decides whether more pages may exist.
        switch (this.type) {
            case 1:
                List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> sharon_lists = buyRecordtoSharon(baseResponse);
                page++;
                if (type == LOAD_TYPE_MORE) {
                    sharon_list.addAll(sharon_lists);
                    // The insert range starts at the old size. Example: with 10 items held and 10
                    // new, the size becomes 20, and rows 10 to 19 are announced as inserted.
                    sharonListAdapter.notifyItemRangeInserted(sharon_list.size() - sharon_lists.size(), sharon_lists.size());
                } else {
                    // On replace, the field points to the new list, so later appends go to the
                    // list just handed to the adapter. The view then scrolls back to the top.
                    sharon_list = sharon_lists;
                    sharonListAdapter.setNewData(sharon_list);
                    if (list == null) {
                        return;
                    }
                    list.scrollToPosition(0);
                    sharonListAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A page shorter than the page size of 10 is taken as the last page. Example: 7
                // items disable load-more, and exactly 10 keep it enabled.
                if (sharon_lists.size() < 10)
                    refreshLayout.setEnableLoadMore(false);
                else
                    refreshLayout.setEnableLoadMore(true);
                break;
            case 2:
                List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> count_lists = buyRecordtoCourse(baseResponse);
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
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (count_lists.size() < 10)
                    refreshLayout.setEnableLoadMore(false);
                else
                    refreshLayout.setEnableLoadMore(true);
                break;
            case 3:
                List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> buyRecord = buyRecordtoNeeds(baseResponse);
                page++;
                if (type == LOAD_TYPE_MORE) {
                    coach_tabels_hot_List_list.addAll(buyRecord);
                    onlineCoachingNeedsListAdapter.notifyItemRangeInserted(coach_tabels_hot_List_list.size() - buyRecord.size(), buyRecord.size());
                } else {
                    coach_tabels_hot_List_list = buyRecord;
                    onlineCoachingNeedsListAdapter.setNewData(coach_tabels_hot_List_list);
                    list.scrollToPosition(0);
                    onlineCoachingNeedsListAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (buyRecord.size() < 10)
                    refreshLayout.setEnableLoadMore(false);
                else
                    refreshLayout.setEnableLoadMore(true);
                break;
        }
    }
    /**
     * Maps each label-page item to a coach-space list item, copying fields one by one in server
     * order. An empty page yields an empty list.
     */
    public List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> buyRecordtoSharon(MainPageLabelResponse buyRecordResponse) {
        List<GetSharonSearchResponse.DataBean.SharonBean.ItemsBean> strings = new ArrayList<>();
        for (MainPageLabelResponse.DataBean.ItemsBean itemsBeans : buyRecordResponse.getData().getItems()) {
            GetSharonSearchResponse.DataBean.SharonBean.ItemsBean itemsBeans1 = new GetSharonSearchResponse.DataBean.SharonBean.ItemsBean();
            itemsBeans1.setAudienceNum(itemsBeans.getAudienceNum());
            itemsBeans1.setCoachName(itemsBeans.getCoachName());
            itemsBeans1.setImageUrl(itemsBeans.getImageUrl());
            itemsBeans1.setId(itemsBeans.getId());
            itemsBeans1.setName(itemsBeans.getName());
            itemsBeans1.setPrice(itemsBeans.getPrice());
            itemsBeans1.setVipPrice(itemsBeans.getVipPrice());
            itemsBeans1.setStatus(itemsBeans.getStatus());
            itemsBeans1.setCoachName(itemsBeans.getCoachName());
            itemsBeans1.setLiveTime(itemsBeans.getLiveTime());
            itemsBeans1.setCoinType(itemsBeans.getCoinType());
            strings.add(itemsBeans1);
        }
        return strings;
    }
    /**
     * Same mapping for course items, which carry no audience count, status or live time.
     */
    public List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> buyRecordtoCourse(MainPageLabelResponse buyRecordResponse) {
        List<GetSharonSearchResponse.DataBean.CourseBean.ItemsBean> strings = new ArrayList<>();
        for (MainPageLabelResponse.DataBean.ItemsBean itemsBeans : buyRecordResponse.getData().getItems()) {
            GetSharonSearchResponse.DataBean.CourseBean.ItemsBean itemsBeans1 = new GetSharonSearchResponse.DataBean.CourseBean.ItemsBean();
            itemsBeans1.setCoachName(itemsBeans.getCoachName());
            itemsBeans1.setImageUrl(itemsBeans.getImageUrl());
            itemsBeans1.setId(itemsBeans.getId());
            itemsBeans1.setName(itemsBeans.getName());
            itemsBeans1.setPrice(itemsBeans.getPrice());
            itemsBeans1.setVipPrice(itemsBeans.getVipPrice());
            itemsBeans1.setCoachName(itemsBeans.getCoachName());
            itemsBeans1.setCoinType(itemsBeans.getCoinType());
            strings.add(itemsBeans1);
        }
        return strings;
    }

    /**
     * Maps label-page items to conversation-need rows, carrying the like state and counts that
     * CoachLikeSuccess later adjusts.
     */
    public List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> buyRecordtoNeeds(MainPageLabelResponse buyRecordResponse) {
        List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> strings = new ArrayList<>();

        for (MainPageLabelResponse.DataBean.ItemsBean itemsBeans : buyRecordResponse.getData().getItems()) {
            GetCoachTabelsHotListResponse.DataBean.ItemsBean itemsBeans1 = new GetCoachTabelsHotListResponse.DataBean.ItemsBean();
            itemsBeans1.setImageUrl(itemsBeans.getImageUrl());
            itemsBeans1.setId(itemsBeans.getId());
            itemsBeans1.setLikeNum(itemsBeans.getLikeNum());
            itemsBeans1.setIsLike(itemsBeans.getLike());
            itemsBeans1.setContent(itemsBeans.getContent());
            itemsBeans1.setDate(itemsBeans.getDate());
            itemsBeans1.setUserId(itemsBeans.getUserId());
            itemsBeans1.setUserName(itemsBeans.getUserName());
            itemsBeans1.setReplyNum(itemsBeans.getReplyNum());
            strings.add(itemsBeans1);
        }
        return strings;
    }
    /**
     * Public reload hook: restarts the current category and label at page 1 in replace mode, so
     * the list is refilled and scrolled to the top.
     */
    public void onNotify(){
        page = 1;
        switch (type) {
            case 1:
                list.setAdapter(sharonListAdapter);
                MainPageLabelRequest mainPageLabelRequest=new MainPageLabelRequest();
                mainPageLabelRequest.setLabelId(label_id);
                mainPageLabelRequest.setPaegSize("10");
                mainPageLabelRequest.setPage(""+page);
                mainPageLabelRequest.setPageType(""+type);
                mainPageLabelRequest.setUserId(sharonId);
                mainPageLabelPresenter. main_page_label(mainPageLabelRequest,1);
                break;
            case 2:
                list.setAdapter(searchCourseListAdapter);
                MainPageLabelRequest mainPageLabelRequest1=new MainPageLabelRequest();
                mainPageLabelRequest1.setLabelId(label_id);
                mainPageLabelRequest1.setPaegSize("10");
                mainPageLabelRequest1.setPage(""+page);
                mainPageLabelRequest1.setPageType(""+type);
                mainPageLabelRequest1.setUserId(sharonId);
                mainPageLabelPresenter. main_page_label(mainPageLabelRequest1,1);
                break;
            case 3:
                list.setAdapter(onlineCoachingNeedsListAdapter);
                MainPageLabelRequest mainPageLabelRequest2=new MainPageLabelRequest();
                mainPageLabelRequest2.setLabelId(label_id);
                mainPageLabelRequest2.setPaegSize("10");
                mainPageLabelRequest2.setPage(""+page);
                mainPageLabelRequest2.setPageType(""+type);
                mainPageLabelRequest2.setUserId(sharonId);
                mainPageLabelPresenter. main_page_label(mainPageLabelRequest2,1);
                break;
        }
    }
    /**
     * Ends both loading indicators so the list does not stay stuck in a loading state. page is not
     * advanced, so the next load-more asks for the same page again.
     */
    @Override
    public void MainPageLabelFailed(String baseResponse) {
        ToastUtils.showToast(baseResponse);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Turns the profile labels into label tabs. Selecting the first label there is what requests
     * the first page of items.
     */
    @Override
    public void MinePageSuccess(MinePageResponse baseResponse) {
        init_online_conversation_Tab(minePageToSharon(baseResponse));
    }

    @Override
    public void MinePageFailed(String baseResponse) {
        ToastUtils.showToast(baseResponse);
    }

    /**
     * Applies the server's like result to the tapped row and redraws only that position.
     */
    @Override
    public void CoachLikeSuccess(CoachLikeResponse baseResponse, String id, int position) {
        // A data value of 0 means not liked and lowers the count by one; any other value means
        // liked and raises it. Example: count 5 with data 1 becomes 6.
        coach_tabels_hot_List_list.get(position).setIsLike(baseResponse.getData() == 0 ? false : true);
        coach_tabels_hot_List_list.get(position).setLikeNum(baseResponse.getData() == 0 ? coach_tabels_hot_List_list.get(position).getLikeNum() - 1 : coach_tabels_hot_List_list.get(position).getLikeNum() + 1);
        onlineCoachingNeedsListAdapter.notifyItemChanged(position);
    }

    @Override
    public void CoachLikeFailed(String baseResponse) {
        ToastUtils.showToast(baseResponse);
    }
}
