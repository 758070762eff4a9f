/*
 * Shows a paged list of coaching needs, filtered by label tabs, and lets the user like or unlike
 * an entry. initView wires the refresh layout, creates the presenters, requests the labels at
 * level "2" and sets up the adapter over the item list. The label response builds the tabs, and
 * selecting the starting tab sends the first page request. Refresh, load-more and tab selection
 * all send the same request, built from label_id and page. GetCoachTabelsHotListSuccess then
 * appends or replaces rows according to the load type it receives. Like results update one row of
 * that same list in place, by position.
 */
package com.weldeto.app.android.activity.shalon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.DemandDetailsActivity;
import com.weldeto.app.android.activity.mine.MineCenterActivtity;
import com.weldeto.app.android.adapter.OnlineCoachingNeedsListAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.rxjava.presenter.CoachLikePresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachAllLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachHotListPresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachTabelsHotListPresenter;
import com.weldeto.app.android.rxjava.request.CoachLikeRequest;
import com.weldeto.app.android.rxjava.request.GetCoachTabelsHotListRequest;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;
import com.weldeto.app.android.rxjava.response.GetCoachAllLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetCoachHotListResponse;
import com.weldeto.app.android.rxjava.response.GetCoachTabelsHotListResponse;
import com.weldeto.app.android.rxjava.view.CoachLikeView;
import com.weldeto.app.android.rxjava.view.GetCoachAllLabelsView;
import com.weldeto.app.android.rxjava.view.GetCoachHotListView;
import com.weldeto.app.android.rxjava.view.GetCoachTabelsHotListView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DemandMoreActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,
        GetCoachAllLabelsView, GetCoachHotListView, GetCoachTabelsHotListView, CoachLikeView {

    @BindView(R.id.tab)
    XTabLayout tab;



    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    GetCoachTabelsHotListPresenter getCoachTabelsHotListPresenter;//根据接请求口排行榜数据
    GetCoachAllLabelsPresenter getCoachAllLabelsPresenter;//获取所有标签数据
    GetCoachHotListPresenter getCoachHotListPresenter;
    /**
     * Backing list for the adapter: replaced on refresh or tab change, extended on load-more, and
     * indexed by row position in CoachLikeSuccess.
     */
    List<GetCoachTabelsHotListResponse.DataBean.ItemsBean> coach_tabels_hot_List_list;
    OnlineCoachingNeedsListAdapter onlineCoachingNeedsListAdapter;
    /**
     * Label id of the selected tab, sent with every list request; the leading tab added in
     * GetCoachAllLabelsSuccess carries an empty id.
     */
    String label_id = "";
    /**
     * Index of the tab to select once labels arrive; first read from the "pos" intent extra, then
     * updated on each tab selection.
     */
    int pos = 0;

    CoachLikePresenter coachLikePresenter;//教练点赞/取消点赞


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_demand_more;
    }


    @Override
    public void onCreate(Bundle savedInstanceState,View contentView) {

    }



    @Override
    public void initView() {
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);

        initPresenter();


        // The caller must pass "pos" as a numeric string, or parseInt throws
        // NumberFormatException; the value must also be a valid tab index, counting the inserted
        // first tab.
        pos = Integer.parseInt(getIntent().getStringExtra("pos"));
        // Only a level "2" response is handled in GetCoachAllLabelsSuccess, and that handler is
        // what builds the tabs.
        getCoachAllLabelsPresenter.get_coach_all_labels("2");
        // Created before the adapter, so the adapter starts out over this same list object.
        coach_tabels_hot_List_list = new ArrayList<>();

        //创建adapter
        onlineCoachingNeedsListAdapter =
                new OnlineCoachingNeedsListAdapter(coach_tabels_hot_List_list,this, new OnlineCoachingNeedsListAdapter.OnlineCoachingNeedsCallback() {
                    @Override
                    public void chat_layout_listener(String id,int position) {
                        CoachLikeRequest coachLikeRequest = new CoachLikeRequest();
                        coachLikeRequest.setRequestId(id);
                        coachLikePresenter.coach_like(coachLikeRequest,id,position);
                    }
                });

        // Inflated against the list's parent only for its layout parameters; false leaves it
        // unattached so the adapter can place it.
        View empty1= LayoutInflater.from(this).inflate(R.layout.recyclerview_empty, (ViewGroup) list.getParent(), false);

        onlineCoachingNeedsListAdapter.setEmptyView(empty1);

        onlineCoachingNeedsListAdapter.openLoadAnimation(2);
        //创建recyclerview布局管理
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(onlineCoachingNeedsListAdapter);

        list.setItemAnimator(new MyDefaultItemAnimator());
        list.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.back)
    public void back(){
        finished();
    }

    /**
     * 初始化presenter 获取数据
     */
    private void initPresenter() {
        getCoachAllLabelsPresenter = new GetCoachAllLabelsPresenter();
        getCoachAllLabelsPresenter.setGetCoachAllLabelsView(this);


        getCoachHotListPresenter = new GetCoachHotListPresenter();
        getCoachHotListPresenter.setGetCoachHotListView(this);

        getCoachTabelsHotListPresenter = new GetCoachTabelsHotListPresenter();
        getCoachTabelsHotListPresenter.setGetCoachTabelsHotListView(this);

        coachLikePresenter = new CoachLikePresenter();
        coachLikePresenter.setCoachLikeView(this);


    }

    /**
     * Next page to request; reset to 1 by refresh and tab selection, and incremented after every
     * successful list response, so it is 2 once a first page arrives.
     */
    private int page=1;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {


        // Sends the current page for label_id; if the request fails, page is not advanced, so the
        // next load-more asks for the same page again.
        GetCoachTabelsHotListRequest getCoachTabelsHotListRequest = new GetCoachTabelsHotListRequest();
        getCoachTabelsHotListRequest.setLabelId(label_id);
        getCoachTabelsHotListRequest.setPage(page);
        getCoachTabelsHotListRequest.setPageSize(10);
        getCoachTabelsHotListRequest.setIsMain("2");
        getCoachTabelsHotListPresenter.get_coach_hot_list(getCoachTabelsHotListRequest,LOAD_TYPE_MORE);

    }

    /**
     * Load types echoed back to GetCoachTabelsHotListSuccess, which appends on 0 (more) and
     * replaces on any other value.
     */
    private final int LOAD_TYPE_MORE=0;
    private final int LOAD_TYPE_REFRESH=1;
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset and the request asks for page 1 explicitly; success then moves page to 2
        // for the following load-more.
        page = 1;

        GetCoachTabelsHotListRequest getCoachTabelsHotListRequest = new GetCoachTabelsHotListRequest();
        getCoachTabelsHotListRequest.setLabelId(label_id);
        getCoachTabelsHotListRequest.setPage(1);
        getCoachTabelsHotListRequest.setPageSize(10);

        getCoachTabelsHotListRequest.setIsMain("2");

        getCoachTabelsHotListPresenter.get_coach_hot_list(getCoachTabelsHotListRequest,LOAD_TYPE_REFRESH
        );

    }

    /**
     * 供网页JS调用的原生方法
     */
    public class JavaFuckJSInterface {
        @JavascriptInterface
        public void needInfo(String id, String num) {
            // Opens the demand details screen with id as the "id" extra.
            Intent intent = new Intent(DemandMoreActivity.this,DemandDetailsActivity.class);
            intent.putExtra("id",id);
            startActivity(intent);
        }
        @JavascriptInterface
        public void myPage(String id) {
            // Opens the user center screen with id as the "id" extra.
            Intent intent = new Intent(DemandMoreActivity.this,MineCenterActivtity.class);
            intent.putExtra("id",id);
            startActivity(intent);
        }
    }

    /**
     * 初始化大类的tablayout
     * */
    public void init_excellent_course_Tab(final List<GetCoachAllLabelsResponse.DataBean> title){
        // Clears earlier tabs, so a repeated label response does not duplicate them.
        tab.removeAllTabs();
        //设置TabLayout GRAVITY属性
        tab.setTabGravity(1);
        for (GetCoachAllLabelsResponse.DataBean tit : title) {
            // Tabs are added unselected, so no selection event fires before the listener below is
            // set.
            tab.addTab(tab.newTab().setText(tit.getName()), false);
        }

        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabs) {
                // Stores the chosen label and position, so later refreshes and load-mores stay on
                // this label, and resets paging before sending a replacing request.
                label_id =  (title.get(tabs.getPosition())).getId();
                page = 1;
                pos = tabs.getPosition();
                GetCoachTabelsHotListRequest getCoachTabelsHotListRequest = new GetCoachTabelsHotListRequest();
                getCoachTabelsHotListRequest.setLabelId(title.get(tabs.getPosition()).getId());
                getCoachTabelsHotListRequest.setPage(1);
                getCoachTabelsHotListRequest.setPageSize(10);
                getCoachTabelsHotListRequest.setIsMain("2");
                getCoachTabelsHotListPresenter.get_coach_hot_list(getCoachTabelsHotListRequest,LOAD_TYPE_REFRESH);
                tab.getTabAt(tabs.getPosition()).select();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Selecting the start tab triggers onTabSelected, which sends the first list request; pos
        // must be a valid index into the tabs here.
        tab.getTabAt(pos).select();

    }


    @Override
    public void CoachLikeSuccess(CoachLikeResponse coachLikeResponse, String id,int position) {
        // A data value of 0 means the item is now unliked and its count drops by one; any other
        // value marks it liked and adds one. For example, a count of 5 with data 1 becomes liked
        // with 6.
        coach_tabels_hot_List_list.get(position).setIsLike(coachLikeResponse.getData()== 0?false:true);
        coach_tabels_hot_List_list.get(position).setLikeNum(
                coachLikeResponse.getData() == 0?coach_tabels_hot_List_list.get(position).getLikeNum()-1:
                        coach_tabels_hot_List_list.get(position).getLikeNum()+1
        );
        // Only the changed row is redrawn.
        onlineCoachingNeedsListAdapter.notifyItemChanged(position);
    }

    @Override
    public void CoachLikeFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetCoachAllLabelsSuccess(GetCoachAllLabelsResponse getCoachAllLabelsResponse, String level) {
        // Responses for other levels are ignored.
        if(level.equals("2")){

            // Prepends a "全部" entry with an empty id, so tab 0 sends an empty label id.
            GetCoachAllLabelsResponse.DataBean dataBean = new GetCoachAllLabelsResponse.DataBean();
            dataBean.setName("全部");
            dataBean.setId("");
            getCoachAllLabelsResponse.getData().add(0,dataBean);
            init_excellent_course_Tab(getCoachAllLabelsResponse.getData());

        }

    }

    @Override
    public void GetCoachAllLabelsFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetCoachHotListSuccess(GetCoachHotListResponse getCoachHotListResponse, String level,int type) {



    }

    @Override
    public void GetCoachHotListFailed(String message,String level) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetCoachTabelsHotListSuccess(GetCoachTabelsHotListResponse getCoachHotListResponse, int type) {
        // page advances on every successful response, whether the rows were appended or replaced.
        page++;
        if(type==0){
            coach_tabels_hot_List_list.addAll(getCoachHotListResponse.getData().getItems());
            // The inserted range starts at the old size: with 10 rows and 10 new items, the size
            // becomes 20 and rows 10 to 19 are notified.
            onlineCoachingNeedsListAdapter.notifyItemRangeInserted(coach_tabels_hot_List_list.size()-getCoachHotListResponse.getData().getItems().size(),getCoachHotListResponse.getData().getItems().size());
        }else{
            // The field and the adapter are both given the response's list, so positions the
            // adapter reports still index this field in CoachLikeSuccess.
            coach_tabels_hot_List_list = getCoachHotListResponse.getData().getItems();
            onlineCoachingNeedsListAdapter.setNewData(coach_tabels_hot_List_list);
            list.scrollToPosition(0);
            onlineCoachingNeedsListAdapter.notifyDataSetChanged();
        }

        // Both finish calls run for either type, ending whichever indicator is active.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // A page shorter than the page size of 10 is taken as the last one. Load-more stays off
        // until a full page arrives again; for example, 7 items disables it.
        if(getCoachHotListResponse.getData().getItems().size()<10){
            smartRefreshLayout.setEnableLoadMore(false);
        }else{
            smartRefreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void GetCoachTabelsHotListFailed(String message) {
        ToastUtils.showToast(message);
        // Indicators are stopped on failure too, leaving the list and page unchanged.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }



    @Override
    public boolean showTitleBar() {
        return false;
    }


}
