/*
 * Shows the current room's own notices as a paged list, fetched through MyNoticePresenter 10 at a
 * time and kept in date for MyNoticeAdapter. init wires the refresh layout and list, then sends
 * page 1 as a refresh. Pull-to-refresh resets page to 1 and sends the same request, while
 * load-more sends the current page. The presenter answers through MyNoticeSuccess with the load
 * type it was given, which appends or replaces, or through MyNoticeFailed.
 */
package com.weldeto.app.android.activity.live.fragment.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.android.newliveroom.room.LiveSessionManager;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.MyNoticeAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.MyNoticePresenter;
import com.weldeto.app.android.rxjava.request.MyNoticeRequest;
import com.weldeto.app.android.rxjava.response.MyNoticeResponse;
import com.weldeto.app.android.rxjava.view.MyNoticeView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//我的通告
public class MineNoticeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, MyNoticeView {

    public MineNoticeFragment() {
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    MyNoticePresenter myNoticePresenter;
    MyNoticeAdapter myNoticeAdapter;
    /**
     * Items shown by the adapter; it starts as the list passed to the adapter and after a refresh
     * refers to the response's own item list.
     */
    List<MyNoticeResponse.DataBean.ItemsBean> date;
    /**
     * Next page to request: reset to 1 before a refresh, and raised by one only when a load
     * succeeds.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Passed to the presenter with each request and handed back to MyNoticeSuccess, where it
     * decides between appending and replacing.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_notice;
    }

    @Override
    protected void initParams(Bundle args) {
        super.initParams(args);

    }
    @Override
    protected void init(){
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more starts on; MyNoticeSuccess turns it off once a page returns fewer than 10
        // items.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        date = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        date = new ArrayList<>();
        list.setLayoutManager(layoutManager);
        myNoticeAdapter  = new MyNoticeAdapter(date, getContext());
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_reward_empty, (ViewGroup) list.getParent(), false);
        myNoticeAdapter.setEmptyView(emptyView);
        list.setAdapter(myNoticeAdapter);
        page=1;
        MyNoticeRequest myNoticeRequest = new MyNoticeRequest();
        myNoticeRequest.setPage(""+page);
        myNoticeRequest.setPageSize(""+pageSize);
        // The room id comes from the room info held by LiveSessionManager, which must be set when
        // this runs.
        myNoticeRequest.setSharonId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        myNoticePresenter.my_notice(myNoticeRequest, LOAD_TYPE_REFRESH);
    }

    public void initPresenter() {
        myNoticePresenter  = new MyNoticePresenter();
        myNoticePresenter.setMyNoticeView(this);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is not changed here: the last successful load already advanced it, so right after a
        // refresh this asks for page 2.
        MyNoticeRequest myNoticeRequest = new MyNoticeRequest();
        myNoticeRequest.setPage(""+page);
        myNoticeRequest.setPageSize(""+pageSize);
        myNoticeRequest.setSharonId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        myNoticePresenter.my_notice(myNoticeRequest,LOAD_TYPE_MORE);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        MyNoticeRequest myNoticeRequest = new MyNoticeRequest();
        myNoticeRequest.setPage(""+page);
        myNoticeRequest.setPageSize(""+pageSize);
        myNoticeRequest.setSharonId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        myNoticePresenter.my_notice(myNoticeRequest,LOAD_TYPE_REFRESH);
    }


    @Override
    public void MyNoticeSuccess(MyNoticeResponse myNoticeResponse, int type) {
        // Raised before the branch for both load types, e.g. a refresh of page 1 leaves page at 2,
        // and the following load-more of page 2 leaves it at 3.
        page++;
        if (type == LOAD_TYPE_MORE) {
            date.addAll(myNoticeResponse.getData().getItems());
            // The new rows start where the old list ended: with 10 items shown and 10 received,
            // date.size() is 20 and rows 10 to 19 are inserted.
            myNoticeAdapter.notifyItemRangeInserted(date.size() -myNoticeResponse.getData().getItems().size(), myNoticeResponse.getData().getItems().size());
        } else {
            // date now points at the response's list, the same object given to setNewData, so a
            // later load-more appends into that list.
            date = myNoticeResponse.getData().getItems();
            myNoticeAdapter.setNewData(date);
            list.scrollToPosition(0);
            myNoticeAdapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A page of 10 or more items keeps load-more on; a page of 7 turns the footer off until a
        // later success returns 10 or more.
        if (myNoticeResponse.getData().getItems().size() >= 10){
            mRefreshLayout.setEnableLoadMore(true);
        }else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void MyNoticeFailed(String msg) {
        // On failure the header or footer is finished, and the page stays where it was.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.showToast(msg);
    }

}
