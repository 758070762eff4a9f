/*
 * Shows a paged chat history for the item whose id comes from the "id" argument, optionally
 * narrowed to one user. init, notifyDate and onRefresh request a page of 10 starting from seq 0
 * and tag it LOAD_TYPE_REFRESH, while onLoadMore sends the current seq tagged LOAD_TYPE_MORE.
 * SharonChatHistorySuccess replaces or appends rows according to that tag, keeps the last item's
 * seq as the cursor for the next page, and leaves load-more on only after a full page. Every
 * request needs the presenter created in init, so init must run before notifyDate.
 */
package com.weldeto.app.android.activity.live.fragment.review_chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.SharonChatHistoryAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.SharonChatHistoryPresenter;
import com.weldeto.app.android.rxjava.request.SharonChatHistoryRequest;
import com.weldeto.app.android.rxjava.response.SharonChatHistoryResponse;
import com.weldeto.app.android.rxjava.view.SharonChatHistoryView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewChatFragment extends BaseFragment implements OnLoadMoreListener,OnRefreshListener,
        SharonChatHistoryView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    public SharonChatHistoryAdapter sharonChatHistoryAdapter;
    /**
     * The list the adapter starts with; a refresh reply replaces it, and load-more appends to
     * whichever list the last refresh stored here.
     */
    List<SharonChatHistoryResponse.DataBean> data;
    /**
     * The user the chat is filtered to ("" for everyone); notifyDate sets it, and later pages and
     * refreshes keep it.
     */
    String userId = "",sharonId = "";
    SharonChatHistoryPresenter sharonChatHistoryPresenter;
    /**
     * Tags sent with each request and compared in SharonChatHistorySuccess: MORE appends rows,
     * REFRESH replaces them.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    /**
     * Paging cursor: 0 asks for the first page; otherwise it holds the seq of the last item
     * received.
     */
    private int seq = 0;

    @Override
    protected void initParams(Bundle params) {
        super.initParams(params);
        sharonId = params.getString("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_chat;
    }

    /**
     * The list and adapter are set up before the first request because its reply writes into both.
     */
    @Override
    protected void init() {
        initPresenter();
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        data = new ArrayList<>();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_empty,
                (ViewGroup) comment_list.getParent(), false);
        sharonChatHistoryAdapter = new SharonChatHistoryAdapter(data, getActivity());
        // coachId is read from getArguments() directly, while sharonId comes through initParams.
        sharonChatHistoryAdapter.setCoachId(getArguments().getString("coachId"));
        sharonChatHistoryAdapter.setEmptyView(view);
        comment_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        comment_list.setAdapter(sharonChatHistoryAdapter);
        SharonChatHistoryRequest sharonChatHistoryRequest = new SharonChatHistoryRequest();
        sharonChatHistoryRequest.setPageSize("10");
        sharonChatHistoryRequest.setUserId(userId);
        sharonChatHistoryRequest.setSeq(seq);
        sharonChatHistoryPresenter.sharon_chat_history(sharonChatHistoryRequest, sharonId,LOAD_TYPE_REFRESH);
    }
    /**
     * Switches the filter to the given user and reloads from seq 0 as a refresh, so the reply
     * replaces the current rows; needs the presenter that init creates.
     */
    public void notifyDate(String userId){
        this.userId = userId;
        seq = 0;
        SharonChatHistoryRequest sharonChatHistoryRequest = new SharonChatHistoryRequest();
        sharonChatHistoryRequest.setPageSize("10");
        sharonChatHistoryRequest.setUserId(userId);
        sharonChatHistoryRequest.setSeq(seq);
        sharonChatHistoryPresenter.sharon_chat_history(sharonChatHistoryRequest, sharonId,LOAD_TYPE_REFRESH);
    }

    private void initPresenter() {
        sharonChatHistoryPresenter = new SharonChatHistoryPresenter();
        sharonChatHistoryPresenter.setSharonChatHistoryView(this);
    }
    @Override
    public void SharonChatHistorySuccess(SharonChatHistoryResponse response, int loadType) {
        // The cursor moves only on a non-empty page: if the last item has seq 21, the next
        // load-more sends 21, and an empty page leaves seq unchanged.
        if(response.getData().size()>0){
            this.seq = response.getData().get(response.getData().size()-1).getSeq();
        }
        if(loadType == LOAD_TYPE_MORE){
            this.data.addAll(response.getData());
            // New rows start where the old list ended: 10 existing plus 10 new inserts at position
            // 10 with count 10.
            sharonChatHistoryAdapter.notifyItemRangeInserted(data.size()-response.getData().size(), response.getData().size());
        }else {
            this.data = response.getData();
            sharonChatHistoryAdapter.setNewData(data);
            comment_list.scrollToPosition(0);

            sharonChatHistoryAdapter.notifyDataSetChanged();
        }
        // Both indicators are stopped whatever the load type, so whichever one is running ends.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
          // A short page means nothing more to fetch: 10 items keeps load-more on, while 4 or 0
          // turn it off until a full page arrives again.
          if (response.getData().size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void SharonChatHistoryFailed(String error) {
        // data and seq stay as they were, so a retry resends the same cursor.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils.showToast(error);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        SharonChatHistoryRequest sharonChatHistoryRequest = new SharonChatHistoryRequest();
        sharonChatHistoryRequest.setPageSize("10");
        sharonChatHistoryRequest.setUserId(userId);
        sharonChatHistoryRequest.setSeq(seq);
        sharonChatHistoryPresenter.sharon_chat_history(sharonChatHistoryRequest, sharonId, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page; the user filter in userId is kept.
        seq = 0;
        SharonChatHistoryRequest sharonChatHistoryRequest = new SharonChatHistoryRequest();
        sharonChatHistoryRequest.setPageSize("10");
        sharonChatHistoryRequest.setUserId(userId);
        sharonChatHistoryRequest.setSeq(seq);
        sharonChatHistoryPresenter.sharon_chat_history(sharonChatHistoryRequest, sharonId, LOAD_TYPE_REFRESH);
    }
}
