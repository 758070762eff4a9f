/*
 * Shows the recommended notices for the current room as one unpaged list fetched through
 * NoticeRecommendPresenter. init wires the refresh layout with load-more turned off, sets up the
 * list with RecommendNoticeAdapter and sends the first request. Pull-to-refresh sends the same
 * request again. Each response replaces the whole list, and the presenter reports back through
 * NoticeRecommendSuccess or NoticeRecommendFailed.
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
import com.weldeto.app.android.adapter.RecommendNoticeAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.NoticeRecommendPresenter;
import com.weldeto.app.android.rxjava.request.NoticeRecommendRequest;
import com.weldeto.app.android.rxjava.response.NoticeRecommendResponse;
import com.weldeto.app.android.rxjava.view.NoticeRecommendView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//推荐通告
public class RecommendFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, NoticeRecommendView {

    public RecommendFragment() {
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    NoticeRecommendPresenter noticeRecommendPresenter;
    RecommendNoticeAdapter recommendNoticeAdapter;
    /**
     * Items shown; replaced by the response's data list on each success.
     */
    List<NoticeRecommendResponse.DataBean> dataBeans;

    private int page = 1;
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initParams(Bundle args) {
        super.initParams(args);

    }
    @Override
    protected void init(){
        initPresenter();
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // With load-more off the footer does not call onLoadMore, whose body is empty, so every
        // load fetches the full list.
        refreshLayout.setEnableLoadMore(false);
        dataBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        dataBeans = new ArrayList<>();
        list.setLayoutManager(layoutManager);
        recommendNoticeAdapter  = new RecommendNoticeAdapter(dataBeans, getContext());
        // The empty view is inflated with the list's parent only for layout parameters, not
        // attached, and then handed to the adapter.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_reward_empty, (ViewGroup) list.getParent(), false);
        recommendNoticeAdapter.setEmptyView(emptyView);
        list.setAdapter(recommendNoticeAdapter);

        NoticeRecommendRequest noticeRecommendRequest = new NoticeRecommendRequest();
        // The request carries only the room id from LiveSessionManager's room info, with no page
        // or size.
        noticeRecommendRequest.setSharonId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        noticeRecommendPresenter.notice_recommend(noticeRecommendRequest);
    }

    public void initPresenter() {
        noticeRecommendPresenter  = new NoticeRecommendPresenter();
        noticeRecommendPresenter.setNoticeRecommendView(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends the same request as init; the shown items stay in place until the response
        // replaces them.
        NoticeRecommendRequest noticeRecommendRequest = new NoticeRecommendRequest();
        noticeRecommendRequest.setSharonId(LiveSessionManager.getInstance().getmRoomInfo().getId());
        noticeRecommendPresenter.notice_recommend(noticeRecommendRequest);
    }

    @Override
    public void NoticeRecommendSuccess(NoticeRecommendResponse noticeRecommendResponse) {
        // The adapter is given the response's list itself; no copy is made here.
        dataBeans = noticeRecommendResponse.getData();
        recommendNoticeAdapter.setNewData(dataBeans);
        recommendNoticeAdapter.notifyDataSetChanged();
        // Only the refresh header is finished, here and on failure, where a toast tells of it.
        refreshLayout.finishRefresh();
    }

    @Override
    public void NoticeRecommendFailed(String msg) {
        // The current items are left as they were.
        refreshLayout.finishRefresh();
        ToastUtils.showToast(msg);
    }

}
