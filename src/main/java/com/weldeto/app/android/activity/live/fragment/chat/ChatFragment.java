/*
 * Shows a live room's chat list in a RecyclerView and turns user actions into LiveChatEvent
 * objects, all posted through EventBusUtils under the code 65298. The user pulls to refresh, taps
 * retry, long-presses a message or picks a menu item, and the fragment sends a matching event; the
 * fragment does not fetch history itself. Its public methods let the caller push messages back in:
 * setChatMessage loads history pages, addMessage and addMessageItem append new messages, and
 * deleteMessage and revokeItemMessage change existing rows. The seq field links these steps, since
 * each history page sets it and the next refresh request sends it.
 */
package com.weldeto.app.android.activity.live.fragment.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weldeto.android.newliveroom.bean.ChatNewMessage;
import com.weldeto.android.newliveroom.bean.ChatNewMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.BaseMessageBean;
import com.weldeto.android.newliveroom.bean.live_message.SendMessageBean;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.android.newliveroom.widget.MenuPopwindow;
import com.weldeto.android.newliveroom.widget.MultipleStatusView;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.live.adapter.ChatMessageAdapter;
import com.weldeto.app.android.base.BaseEvent;
import com.weldeto.app.android.base.BaseFragment;
import com.weldeto.app.android.entity.event.LiveChatEvent;
import com.weldeto.app.android.utils.EventBusUtils;

import java.util.Collections;
import java.util.List;

public class ChatFragment extends BaseFragment {
    @BindView(R.id.at_icon)
    ImageView at_icon;
    @BindView(R.id.rcv_message)
    RecyclerView rcv_message;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.chat_hide)
    RelativeLayout chat_hide;



    public ChatMessageAdapter chatMessageAdapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Adapter position that at_icon() scrolls to once and then clears. The value -1 means there is
     * nothing to jump to; it is public, so outside code sets it.
     */
    public int scroll_item = -1;

    /**
     * Seq of the first item in the last loaded page, after that page is reversed. While it is
     * null, setChatMessage treats a batch as the first load and appends it; after that, each batch
     * is put in front of the list.
     */
    private Integer seq = null;
    private int pageSize = 10;
    private int chatType = 1;

    /**
     * Read from the argument bundle and given to the adapter as its manager user id. init reads
     * it, so it relies on initParams having run first.
     */
    String coachId="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_chat;
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        // The bundle must not be null here.
        coachId=bundle.getString("id");
    }

    @Override
    protected void init() {
        //多种状态切换的view 重试点击事件
        multiple_status_view.setOnRetryClickListener(v -> {
            LiveChatEvent liveChatEvent = new LiveChatEvent(1);
            liveChatEvent.setSeq(seq);
            liveChatEvent.setPageSize(pageSize);
            liveChatEvent.setChatType(chatType);
            EventBusUtils.sendEvent(new BaseEvent<LiveChatEvent>(65298, liveChatEvent));
        });
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LiveChatEvent liveChatEvent = new LiveChatEvent(1);
                liveChatEvent.setSeq(seq);
                liveChatEvent.setPageSize(pageSize);
                liveChatEvent.setChatType(chatType);
                EventBusUtils.sendEvent(new BaseEvent<LiveChatEvent>(65298, liveChatEvent));

            }
        });
        // Only pull-down refresh is used, to load older history; load-more stays off.
        refresh_layout.setEnableLoadMore(false);
        chatMessageAdapter = new ChatMessageAdapter();
        chatMessageAdapter.setManagerUserId(coachId);
        chatMessageAdapter.setLongClickImage(new ChatMessageAdapter.longClickImage() {

            @Override
            public void longClickImage(ChatNewMessage chatMessage,BaseMessageBean baseMessageBean) {
                LiveChatEvent liveChatEvent = new LiveChatEvent(4);
                liveChatEvent.setBaseMessageBean(baseMessageBean);
                EventBusUtils.sendEvent(new BaseEvent<LiveChatEvent>(65298, liveChatEvent));
            }

            @Override
            public void longClickMsg(ChatNewMessage chatMessage, View view, Boolean isText,BaseMessageBean baseMessageBean,String text) {
                // The two flags given to MenuPopwindow are whether the message is text and whether
                // its sender is the logged-in user. The menu then reports the item picked as 0 to
                // copy the text to the clipboard, 1 to delete the message here only, 2 to send
                // event type 2 with the message id and text, or 3 to send event type 6 with the
                // text.
                MenuPopwindow mWindow = new MenuPopwindow(getContext(), new MenuPopwindow.onClickListener() {
                    @Override
                    public void menu_listener(int count) {
                        switch (count){
                            case 0:
                                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("Label", text);
                                cm.setPrimaryClip(mClipData);
                                break;
                            case 1:
                                deleteMessage(baseMessageBean.getMsgId());
                                break;
                            case 2:
                                LiveChatEvent liveChatEvent = new LiveChatEvent(2);
                                liveChatEvent.setMsgId(baseMessageBean.getMsgId());
                                liveChatEvent.setText(text);
                                EventBusUtils.sendEvent(new BaseEvent<LiveChatEvent>(65298, liveChatEvent));
                                break;
                            case 3:
                                LiveChatEvent liveChatEvent1 = new LiveChatEvent(6);
                                liveChatEvent1.setText(text);
                                EventBusUtils.sendEvent(new BaseEvent<LiveChatEvent>(65298, liveChatEvent1));
                                break;
                        }
                    }
                }, isText, baseMessageBean.getUserId().equals(UserInfoUtil.getUserInfo().getUserId()));
                view.measure(0, 0);
                mWindow.contentView.measure(0,0);
                int msuViewHeight=view.getMeasuredHeight();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int offsetX = (Math.abs(view.getWidth() - mWindow.getContentView().getMeasuredWidth())) / 2;
                // Lifts the popup above the pressed view with a 10px gap. For example, a view 40px
                // high and a menu 100px high give -(100+40+10) = -150. The drop-down then starts
                // 110px above the view's top and ends 10px above it.
                int offsetY = -(mWindow.getContentView().getMeasuredHeight() + view.getHeight() + 10);
                mWindow.showAsDropDown(view, 0, offsetY, Gravity.START);
            }

            @Override
            public void revokeEditListenter(String msg) {
                LiveChatEvent liveChatEvent = new LiveChatEvent(3);
                liveChatEvent.setText(msg);
                EventBusUtils.sendEvent(new BaseEvent<LiveChatEvent>(65298, liveChatEvent));
            }
        });
        linearLayoutManager = new LinearLayoutManager(getContext());
        rcv_message.setLayoutManager(linearLayoutManager);
        rcv_message.setAdapter(chatMessageAdapter);
    }

    /**
     * Appends the message and always scrolls to the last row, whatever the current scroll
     * position.
     */
    public void addMessageItem(ChatNewMessage chatMessage) {
        chatMessageAdapter.getSourceList().add(chatMessage);
        chatMessageAdapter.notifyDataSetChanged();
        checkEmpty();
        rcv_message.setFocusable(true);
        int itemCount = chatMessageAdapter.getItemCount();
        rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount() - 1);
    }

    /**
     * Appends the message but auto-scrolls only if the list was already at the bottom.
     * canScrollVertically(1) is checked before the add, because after the add the list can always
     * scroll further.
     */
    public void addMessage(ChatNewMessage chatMessage) {
        boolean flag = true;
        if (rcv_message.canScrollVertically(1)) {//到达底部等于false
            flag = false;
        }
        chatMessageAdapter.getSourceList().add(chatMessage);
        chatMessageAdapter.notifyDataSetChanged();
        checkEmpty();
        rcv_message.setFocusable(true);
        if (flag) {
            rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Switches the status view between its empty and content states by the adapter's item count.
     * It is called after every change to the list.
     */
    private void checkEmpty() {
        if (chatMessageAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    public void setChat_hide(boolean isChat_hide) {
        if (isChat_hide) {
            chat_hide.setVisibility(View.VISIBLE);
        } else {
            chat_hide.setVisibility(View.GONE);
        }
    }

    /**
     * Finds rows by parsing each message's content JSON twice: first into ChatNewMessageBean, then
     * its message field into BaseMessageBean. It then compares that msgId with messageId, so
     * messageId must not be null.
     */
    public void deleteMessage(String messageId) {
        for (int i = 0; i < chatMessageAdapter.getSourceList().size(); i++) {
            if (chatMessageAdapter.getSourceList().get(i) instanceof ChatNewMessage) {
                ChatNewMessage chatMessage = chatMessageAdapter.getSourceList().get(i);
                String content = chatMessage.getContent();
                ChatNewMessageBean baseMessageBean = JsonUtil.jsonToEntity(content, ChatNewMessageBean.class);
                BaseMessageBean baseBean = JsonUtil.jsonToEntity(baseMessageBean.getMessage(), BaseMessageBean.class);
                if (messageId.equals(baseBean.getMsgId())) {
                    chatMessageAdapter.getSourceList().remove(i);
                    chatMessageAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Marks the message whose inner msgId equals msg as revoked. It puts the same object back at
     * the same index so the adapter redraws that row. If the message has no text, it stops after
     * the first match.
     */
    public void revokeItemMessage(String msg) {

        for (int i = 0; i < chatMessageAdapter.getSourceList().size(); i++) {
            if (chatMessageAdapter.getSourceList().get(i) instanceof ChatNewMessage) {
                ChatNewMessage chatMessage = chatMessageAdapter.getSourceList().get(i);
                String content = chatMessage.getContent();
                ChatNewMessageBean baseMessageBean = JsonUtil.jsonToEntity(content, ChatNewMessageBean.class);
                SendMessageBean baseMessageBean2 = JsonUtil.jsonToEntity(baseMessageBean.getMessage(), SendMessageBean.class);
                if (msg.equals(baseMessageBean2.getMsgId())) {
                    chatMessage.setIsrevoke(true);
                    chatMessageAdapter.getSourceList().remove(i);
                    chatMessageAdapter.getSourceList().add(i, chatMessage);
                    chatMessageAdapter.notifyDataSetChanged();
                    if (baseMessageBean2.getText() == null || baseMessageBean2.getText().isEmpty()) {
                        return;
                    }
                    // Spaces are removed from the text before the check, so "@ name" still matches
                    // "@name". The at_icon hint is hidden only when the revoked message mentioned
                    // the current user.
                    if (
                            baseMessageBean2.getText().replace(" ", "")
                                    .contains("@" + UserInfoUtil.getUserInfo().getUserName()) &&
                                    at_icon.getVisibility() == View.VISIBLE) {
                        at_icon.setVisibility(View.GONE);
                    }
                    // A revoked message holding this fixed marker text also sends event type 5
                    // with the parsed message.
                    if (baseMessageBean2.getText().trim().contains("\uD83D\uDD90我要发言")) {
                        LiveChatEvent liveChatEvent = new LiveChatEvent(5);
                        liveChatEvent.setBaseMessageBean(baseMessageBean2);
                        EventBusUtils.sendEvent(new BaseEvent<LiveChatEvent>(65298, liveChatEvent));
                    }
                }

            }
        }
    }

    /**
     * Handles one page of history. The page is reversed first, and refresh stays on only while
     * pages are not empty. With seq null it is the first load: the page is appended, stacking from
     * the end is turned on when there are more than 3 items, and the list scrolls to the bottom.
     * Later pages are put in front of the list. For example, a batch with seqs 30, 29, 28 becomes
     * 28, 29, 30, and seq becomes 28 for the next request.
     */
    public void setChatMessage(List<ChatNewMessage> chats) {
        // Returns early once the views are unbound, because the binding sets refresh_layout to
        // null.
        if (refresh_layout == null) return;
        if (chats.size() > 0) {
            Collections.reverse(chats);
            refresh_layout.setEnableRefresh(true);
        } else {
            refresh_layout.setEnableRefresh(false);
        }
        refresh_layout.finishRefresh();
        if (seq == null) {
            chatMessageAdapter.add(chats);
            if (chats.size() > 3) {
                linearLayoutManager.setStackFromEnd(true);
            }
            chatMessageAdapter.notifyDataSetChanged();
            rcv_message.smoothScrollToPosition(chatMessageAdapter.getItemCount());
        } else {
            chatMessageAdapter.add(0, chats);
            refresh_layout.finishLoadMore();
        }
        chatMessageAdapter.getSourceList();
        if (chats.size() > 0) {
            seq = chats.get(0).getSeq();
        }
        checkEmpty();
    }


    /**
     * Hides the hint and jumps once to the stored scroll_item, then resets it to -1. A second tap
     * does not scroll again.
     */
    @OnClick(R.id.at_icon)
    public void at_icon() {
        at_icon.setVisibility(View.GONE);
        if (scroll_item != -1) {
            rcv_message.smoothScrollToPosition(scroll_item);
            scroll_item = -1;
        }
    }

    public void setAt_icon(boolean isAt_icon) {
        if (isAt_icon) {
            this.at_icon.setVisibility(View.VISIBLE);
        } else {
            this.at_icon.setVisibility(View.GONE);
        }
    }

}
