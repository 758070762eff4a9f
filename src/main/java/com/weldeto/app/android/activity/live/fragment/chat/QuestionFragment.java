/*
 * Shows a live session's question list in a RecyclerView and keeps it in step with the server and
 * the live room. ChatQuestionPresenter loads pages and calls back into ChatQuestionSuccess or
 * ChatQuestionFailed. DeleteQuestionPresenter deletes or edits a question and calls back into the
 * Delete and Modify callbacks, which send a custom room message through TRTCLiveRoom and only then
 * change the local list. init must run first: it creates both presenters, shares the data list
 * with the adapter and requests the first page. The public addItem, removeItem and modifyItem
 * methods change the same shared list from outside.
 */
package com.weldeto.app.android.activity.live.fragment.chat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.weldeto.android.newliveroom.bean.AddQuestionInfo;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.widget.MyDefaultItemAnimator;
import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.ChatQuestionAdapter;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.entity.event.LiveChatEvent;
import com.weldeto.app.android.rxjava.presenter.ChatQuestionPresenter;
import com.weldeto.app.android.rxjava.presenter.DeleteQuestionPresenter;
import com.weldeto.app.android.rxjava.request.ChatQuestionsRequest;
import com.weldeto.app.android.rxjava.request.DeletQuestionRequest;
import com.weldeto.app.android.rxjava.request.ModifyQuestionRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.ChatQuestionsResponse;
import com.weldeto.app.android.rxjava.view.ChatQuestionView;
import com.weldeto.app.android.rxjava.view.DeleteQuestionView;
import com.weldeto.app.android.utils.EventBusUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseFragment implements ChatQuestionView, OnLoadMoreListener,
        OnRefreshListener, DeleteQuestionView {
    @BindView(R.id.question_rv)
    RecyclerView question_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Next page to request: it starts at 1 and goes up after every successful load of either type,
     * so after the first page loads, onLoadMore asks for page 2.
     */
    private int page = 1;
    ChatQuestionAdapter chatQuestionAdapter;
    /**
     * Backing list that the adapter shares. A refresh replaces it with the response's list and
     * hands that list to the adapter, so code must always read this field rather than keep an
     * older reference.
     */
    List<ChatQuestionsResponse.DataBean.ItemsBean> data;
    ChatQuestionPresenter chatQuestionPresenter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Load types go through the presenter and come back in ChatQuestionSuccess: MORE appends to
     * the list, REFRESH replaces it.
     */
    private final int LOAD_TYPE_MORE = 0;
    private final int LOAD_TYPE_REFRESH = 1;
    DeleteQuestionPresenter deleteQuestionPresenter;

    @Override
    protected void initParams(Bundle arguments) {
        super.initParams(arguments);
        // The session id goes into every list request, and the coach id is passed to the adapter
        // in init.
        sharonId = arguments.getString("id");
        coachId = arguments.getString("coachId");
    }

    String sharonId = "";
    String coachId = "";
    /**
     * Must agree with the literal 200 in ChatQuestionSuccess that decides whether another page
     * exists.
     */
    String pageSize = "200";
    Integer sortBy = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_question;
    }

    @Override
    protected void init() {
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setOnLoadMoreListener(this);
        refresh_layout.setEnableLoadMore(true);
        // Pull-to-refresh stays off, so onRefresh runs only if refresh is turned on elsewhere.
        // Load-more stays on until a short page arrives.
        refresh_layout.setEnableRefresh(false);
        // The presenters must exist before the request at the end of init.
        initPresenter();
        data = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter is given this same list object, so the changes below take effect once the
        // adapter is notified.
        chatQuestionAdapter = new ChatQuestionAdapter(data, coachId);
        question_rv.setLayoutManager(linearLayoutManager);
        question_rv.setItemAnimator(new MyDefaultItemAnimator());
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.demo_empty_view,
                (ViewGroup) question_rv.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.text_view)).setText("暂无提问内容");
        chatQuestionAdapter.setEmptyView(emptyView);
        question_rv.setAdapter(chatQuestionAdapter);

        chatQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_btn:
                        // The delete runs from the dialog's negative-button callback, which first
                        // dismisses the dialog.
                        DialogUI.getInstance().DeleteSharonDialog(getContext(), "您确定要删除该提问吗？",
                                new DialogUI.DialogListener() {
                                    @Override
                                    public void onPositiveListener(Dialog dialog) {

                                    }

                                    @Override
                                    public void onNagtiveListener(Dialog dialog) {
                                        dialog.dismiss();
                                        DeletQuestionRequest deletQuestionRequest = new DeletQuestionRequest();
                                        // The id is read at the position clicked; the success
                                        // callback later matches on this id rather than on the
                                        // position.
                                        deletQuestionRequest.setId(data.get(position).getId());
                                        deleteQuestionPresenter.delete_question(deletQuestionRequest, position);
                                    }
                                }).show();
                        break;
                    case R.id.edit_btn:
                        // Editing does not call modify here: it posts the item as a type-7
                        // LiveChatEvent inside an event bus message, for whichever component
                        // handles that event.
                        LiveChatEvent liveChatEvent = new LiveChatEvent(7);
                        liveChatEvent.setItemsBean(data.get(position));
                        EventBusUtils.sendEvent(new BaseEvent(65298, liveChatEvent));
                        break;
                }
            }
        });

        // The first load is a REFRESH of page 1, so its result replaces the empty list.
        page = 1;
        ChatQuestionsRequest chatQuestionsRequest = new ChatQuestionsRequest();
        chatQuestionsRequest.setPage(page + "");
        chatQuestionsRequest.setPageSize(pageSize);
        chatQuestionsRequest.setSharonId(sharonId);
        chatQuestionsRequest.setSortBy(sortBy);
        chatQuestionPresenter.chat_question(chatQuestionsRequest, LOAD_TYPE_REFRESH);
    }

    /**
     * Sends only the id and the new content. The whole bean goes along so that
     * ModifyQuestionSuccess can broadcast it and put it into the list.
     */
    public void modify(ChatQuestionsResponse.DataBean.ItemsBean itemsBean) {
        ModifyQuestionRequest modifyQuestionRequest = new ModifyQuestionRequest();
        modifyQuestionRequest.setContent(itemsBean.getContent());
        modifyQuestionRequest.setId(itemsBean.getId());
        deleteQuestionPresenter.modify_question(modifyQuestionRequest, itemsBean);
    }

    private void initPresenter() {
        chatQuestionPresenter = new ChatQuestionPresenter();
        chatQuestionPresenter.setChatQuestionView(this);
        deleteQuestionPresenter = new DeleteQuestionPresenter();
        deleteQuestionPresenter.setDeleteQuestionView(this);
    }

    public void addItem(AddQuestionInfo addQuestionInfo) {
        // Checked before adding: false means the user is already at the bottom. Only then does the
        // list scroll to the new item, so a reader who has scrolled up is not moved.
        boolean canScrollVertically = question_rv.canScrollVertically(1);
        // Converts the item with a JSON round trip, so fields carry over only where their JSON
        // names match.
        ChatQuestionsResponse.DataBean.ItemsBean itemsBean = JsonUtil.jsonToEntity(JsonUtil.entityToJson(addQuestionInfo),
                ChatQuestionsResponse.DataBean.ItemsBean.class);
        data.add(itemsBean);
        chatQuestionAdapter.notifyDataSetChanged();
        if (!canScrollVertically) {
            question_rv.smoothScrollToPosition(data.size() - 1);
        }
    }

    @Override
    public void ChatQuestionSuccess(ChatQuestionsResponse data, int loadType) {
        page++;
        if (loadType == LOAD_TYPE_MORE) {
            this.data.addAll(data.getData().getItems());
            // Insert start is the new size minus the page size: 200 items held plus 200 loaded
            // gives start 200 and count 200.
            chatQuestionAdapter.notifyItemRangeInserted(this.data.size() - data.getData().getItems().size(),
                    data.getData().getItems().size());
        } else {
            this.data = data.getData().getItems();
            chatQuestionAdapter.setNewData(this.data);
            chatQuestionAdapter.notifyDataSetChanged();
            // With more than one item the list stacks from the bottom, like a chat; with zero or
            // one item it starts at the top.
            if (this.data.size() > 1) {
                linearLayoutManager.setStackFromEnd(true);
            } else {
                linearLayoutManager.setStackFromEnd(false);
            }
            if (this.data.size() > 0) {
                question_rv.setFocusable(true);
                question_rv.smoothScrollToPosition(this.data.size() - 1);
            }
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        // A page shorter than 200 means nothing more to fetch. For example, 150 items turns
        // load-more off; exactly 200 leaves it on, and the next page may come back empty.
        if (data.getData().getItems().size() < 200) {
            refresh_layout.setEnableLoadMore(false);
        } else {
            refresh_layout.setEnableLoadMore(true);
        }
    }

    /**
     * The parameter is a question id. Only the first match is removed, and the method returns at
     * once so the for-each does not go on over the changed list. An unknown id changes nothing.
     */
    public void removeItem(String chatQuestionsResponse) {
        for (ChatQuestionsResponse.DataBean.ItemsBean ib : data) {
            if (ib.getId().equals(chatQuestionsResponse)) {
                data.remove(ib);
                if (data.size() > 1) {
                    linearLayoutManager.setStackFromEnd(true);
                } else {
                    linearLayoutManager.setStackFromEnd(false);
                }
                chatQuestionAdapter.setNewData(data);
                chatQuestionAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * id counts the loop index. The replacement is inserted at the matched index before the old
     * object is removed, and the early return stops the for-each after the list changes.
     */
    public void modifyItem(ChatQuestionsResponse.DataBean.ItemsBean itemsBean) {
        int id = 0;
        for (ChatQuestionsResponse.DataBean.ItemsBean ib : data) {
            if (ib.getId().equals(itemsBean.getId())) {
                data.add(id, itemsBean);
                data.remove(ib);
                chatQuestionAdapter.setNewData(data);
                chatQuestionAdapter.notifyDataSetChanged();
                return;
            }
            id++;
        }
    }

    @Override
    public void ChatQuestionFailed(String msg) {
        ToastUtils.showToast(msg);
        refresh_layout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ChatQuestionsRequest chatQuestionsRequest = new ChatQuestionsRequest();
        chatQuestionsRequest.setPage(page + "");
        chatQuestionsRequest.setPageSize(pageSize);
        chatQuestionsRequest.setSharonId(sharonId);
        chatQuestionsRequest.setSortBy(sortBy);
        chatQuestionPresenter.chat_question(chatQuestionsRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ChatQuestionsRequest chatQuestionsRequest = new ChatQuestionsRequest();
        chatQuestionsRequest.setPage(page + "");
        chatQuestionsRequest.setPageSize(pageSize);
        chatQuestionsRequest.setSharonId(sharonId);
        chatQuestionsRequest.setSortBy(sortBy);
        chatQuestionPresenter.chat_question(chatQuestionsRequest, LOAD_TYPE_MORE);
    }

    @Override
    public void DeleteQuestionSuccess(BaseResponse data, String id, int pos) {
        TRTCLiveRoom.sharedInstance(getContext()).sendRoomCustomMsg("CustomLivingDeleteQuestion", id,
                new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        // Removes by id, since the list may have shifted since the click.
                        for (int i = 0; i < QuestionFragment.this.data.size(); i++) {
                            if (id.equals(QuestionFragment.this.data.get(i).getId())) {
                                QuestionFragment.this.data.remove(i);
                                break;
                            }
                        }
                        if (QuestionFragment.this.data.size() > 1) {
                            linearLayoutManager.setStackFromEnd(true);
                        } else {
                            linearLayoutManager.setStackFromEnd(false);
                        }
                        chatQuestionAdapter.setNewData(QuestionFragment.this.data);
                        chatQuestionAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void DeleteQuestionFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void ModifyQuestionSuccess(BaseResponse data, ChatQuestionsResponse.DataBean.ItemsBean itemsBean) {
        // The edited item goes to the room as JSON, and the callback then puts it into the list
        // through modifyItem.
        TRTCLiveRoom.sharedInstance(getContext()).sendRoomCustomMsg("CustomLivingModifyQuestion",
                JsonUtil.entityToJson(itemsBean), new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        modifyItem(itemsBean);
                    }
                });
    }

    @Override
    public void ModifyQuestionFailed(String msg) {
        ToastUtils.showToast(msg);
    }
}
