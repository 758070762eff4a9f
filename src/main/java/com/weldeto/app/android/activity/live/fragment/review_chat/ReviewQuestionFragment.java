/*
 * Shows a paged list of questions for one session, whose id comes from the "id" argument. Requests
 * go through ChatQuestionPresenter, which calls back ChatQuestionSuccess or ChatQuestionFailed
 * with the load type it was given. init builds the list and requests page 1 as a refresh.
 * Pull-to-refresh resets to page 1, and load-more asks for the current page. Each success advances
 * the page counter and turns load-more off once a page comes back short.
 */
package com.weldeto.app.android.activity.live.fragment.review_chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.ReviewChatQuestionAdapter;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.rxjava.presenter.ChatQuestionPresenter;
import com.weldeto.app.android.rxjava.request.ChatQuestionsRequest;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.rxjava.view.ChatQuestionView;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewQuestionFragment extends BaseFragment implements ChatQuestionView, OnLoadMoreListener,
        OnRefreshListener {


    @BindView(R.id.question_rv)
    RecyclerView question_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;


    LinearLayoutManager linearLayoutManager;
    ReviewChatQuestionAdapter chatQuestionAdapter;
    List<ChatQuestionsResponse.DataBean.ItemsBean> data;
    ChatQuestionPresenter chatQuestionPresenter;


    /**
     * Next page number to request. It is incremented only in ChatQuestionSuccess, so after init
     * succeeds it is 2 and the first load-more asks for page 2.
     */
    private int page = 1;
    //加载更多的状态
    private final int LOAD_TYPE_MORE = 0;
    //刷新的状态
    private final int LOAD_TYPE_REFRESH = 1;

    String sharonId = "";
    String coachId = "";

    @Override
    protected void initParams(Bundle params) {
        super.initParams(params);
        sharonId = params.getString("id");
        coachId = params.getString("coachId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_question;
    }

    @Override
    protected void init() {
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setOnLoadMoreListener(this);
        refresh_layout.setEnableLoadMore(true);//允许加载更多
        refresh_layout.setEnableRefresh(true);//允许刷新

        initPresenter();

        data = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter is built over the same list object held in data; coachId is passed once here
        // and not updated later.
        chatQuestionAdapter = new ReviewChatQuestionAdapter(data,coachId);
        question_rv.setLayoutManager(linearLayoutManager);
        question_rv.setItemAnimator(new MyDefaultItemAnimator());
        // Inflated against the RecyclerView's parent for layout params but not attached, then
        // handed to the adapter as its empty view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.review_demo_empty_view, (ViewGroup) question_rv.getParent(), false);
        chatQuestionAdapter.setEmptyView(emptyView);
        ((TextView)emptyView.findViewById(R.id.text_view)).setText("暂无提问内容");
        question_rv.setAdapter(chatQuestionAdapter);

        page = 1;
        ChatQuestionsRequest chatQuestionsRequest = new ChatQuestionsRequest();
        chatQuestionsRequest.setPage(page+"");
        chatQuestionsRequest.setPageSize("10");
        chatQuestionsRequest.setSharonId(sharonId);
        chatQuestionsRequest.setSortBy(1);

        chatQuestionPresenter.chat_question(chatQuestionsRequest,LOAD_TYPE_REFRESH);
    }

    private void initPresenter() {
        chatQuestionPresenter = new ChatQuestionPresenter();
        chatQuestionPresenter.setChatQuestionView(this);

    }


    @Override
    public void ChatQuestionSuccess(ChatQuestionsResponse chatQuestionsResponse,int type) {
        // Advanced for both load types: after a refresh of page 1 it becomes 2, ready for the next
        // load-more.
        page = page+1;
        if (type == LOAD_TYPE_MORE){

            // Appends to the existing list and notifies only the new range. With 10 items shown
            // and 10 received, data size is 20, so the insert starts at 20-10=10 with count 10.
            data.addAll(chatQuestionsResponse.getData().getItems());
            chatQuestionAdapter.notifyItemRangeInserted(data.size()-chatQuestionsResponse.getData().getItems().size(), chatQuestionsResponse.getData().getItems().size());
        }else{

            // A refresh replaces the list reference with the response's list, so later load-more
            // appends go into that new list, which the adapter now also holds.
            data = chatQuestionsResponse.getData().getItems();
            chatQuestionAdapter.setNewData(data);
            question_rv.scrollToPosition(0);
            chatQuestionAdapter.notifyDataSetChanged();
        }

        // Both indicators are finished whatever the load type, since only one of them is running.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        // 10 matches the page size sent in every request. A page of 7 items is taken as the last
        // one and disables load-more; a full page re-enables it.
        if (chatQuestionsResponse.getData().getItems().size()<10){
            refresh_layout.setEnableLoadMore(false);
        }else{
            refresh_layout.setEnableLoadMore(true);
        }
    }

    @Override
    public void ChatQuestionFailed(String message) {
        // page is left unchanged, so the next refresh or load-more asks for the same page again.
        ToastUtils.showToast(message);
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses page as it stands, because ChatQuestionSuccess already moved it past the last
        // loaded page.
        ChatQuestionsRequest chatQuestionsRequest = new ChatQuestionsRequest();
        chatQuestionsRequest.setPage(page+"");
        chatQuestionsRequest.setPageSize("10");
        chatQuestionsRequest.setSharonId(sharonId);
        chatQuestionsRequest.setSortBy(1);

        chatQuestionPresenter.chat_question(chatQuestionsRequest,LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request is built, so page 1 is fetched and the success handler replaces
        // the list.
        page=1;

        ChatQuestionsRequest chatQuestionsRequest = new ChatQuestionsRequest();
        chatQuestionsRequest.setPage(page+"");
        chatQuestionsRequest.setPageSize("10");
        chatQuestionsRequest.setSharonId(sharonId);
        chatQuestionsRequest.setSortBy(1);

        chatQuestionPresenter.chat_question(chatQuestionsRequest,LOAD_TYPE_REFRESH);
    }
}
