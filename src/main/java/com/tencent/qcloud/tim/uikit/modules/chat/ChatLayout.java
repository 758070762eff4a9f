/*
 * A vertical chat screen assembled in code: a title bar, a message list that fills the remaining
 * height, and an input bar. The list is never edited in place. Every refresh refetches the latest
 * MESSAGE_COUNT messages with the peer from IM, reverses them to oldest first and replaces the
 * list. Refreshes happen on setChatInfo, on attach, after each successful send, and whenever the
 * TUIKit relay delivers any new message while the view is attached. Loading needs a chat with a
 * non-empty id, and sending needs setChatInfo to have been called.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单聊界面：标题栏、消息列表和输入栏。setChatInfo 后显示与对方的最近消息，发出或收到新消息时刷新。
 */
public class ChatLayout extends LinearLayout {

    /** 显示最近的多少条消息 */
    private static final int MESSAGE_COUNT = 100;

    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private ChatInfo mChatInfo;

    /**
     * Ignores the messages it is given and reloads, so a message from any conversation triggers a
     * refetch of this one.
     */
    private final IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            loadMessages();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(context);
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 默认行为：返回键关闭页面，输入栏发送文本消息
     */
    public void initDefault() {
        // The listener sits on the whole left group and closes the page only when the view's
        // context is an Activity.
        mTitleBar.getLeftGroup().setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        mInputLayout.setOnSendListener(text -> sendMessage(MessageInfoUtil.buildTextMessage(text), false));
    }

    /**
     * 设置聊天对象：标题显示对方名字，加载最近消息并标为已读
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        // chatInfo must not be null. A null or empty name falls back to the id as the title.
        mTitleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        loadMessages();
    }

    /**
     * 发给当前聊天对象。retry 为 true 表示重发之前失败的消息；失败的消息不留在列表里，所以两种情况做法一样
     */
    public void sendMessage(final MessageInfo info, boolean retry) {
        if (mChatInfo == null || info == null) {
            return;
        }
        V2TIMMessage message;
        // Custom messages resend the data of their TIMCustomElem. Every other type goes out as
        // text built from getExtra().
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            message = V2TIMManager.getMessageManager().createCustomMessage(((TIMCustomElem) info.getElement()).getData());
        } else {
            message = V2TIMManager.getMessageManager().createTextMessage(String.valueOf(info.getExtra()));
        }
        // The info is only marked here, not added to the list; it appears after the reload that
        // follows a successful send.
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // Sent to the peer's id as a one-to-one message: no group id, normal priority, not limited
        // to online users, and no offline push info.
        V2TIMManager.getMessageManager().sendMessage(message, mChatInfo.getId(), null, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage msg) {
                        info.setId(msg.getMsgID());
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        loadMessages();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // On failure, the status is set and a toast shown; the list is not
                        // refreshed.
                        info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        ToastUtil.toastLongMessage("发送失败: " + desc);
                    }
                });
    }

    /**
     * 从 IM 取与对方的最近消息显示出来，并标为已读
     */
    private void loadMessages() {
        if (mChatInfo == null || TextUtils.isEmpty(mChatInfo.getId())) {
            return;
        }
        // The id is captured so the read mark goes to the conversation that was fetched.
        final String userId = mChatInfo.getId();
        // A null last message asks IM for the newest page.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, MESSAGE_COUNT, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // IM 返回新的在前，列表里旧的在前
                List<MessageInfo> infos = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    infos.add(MessageInfoUtil.buildFromV2Message(message));
                }
                // For example, messages m3, m2, m1 from IM show as m1, m2, m3.
                Collections.reverse(infos);
                mMessageLayout.setMessages(infos);
                V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, null);
            }

            // Load errors are ignored, so the list keeps what it last showed.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and matched by a removal on detach, with a reload to pick up
        // messages that arrived while the view was detached.
        TUIKit.addIMEventListener(mIMEventListener);
        loadMessages();
    }

    @Override
    protected void onDetachedFromWindow() {
        TUIKit.removeIMEventListener(mIMEventListener);
        super.onDetachedFromWindow();
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    /**
     * 输入栏的发空间按钮
     */
    public ImageButton getShalonLayout() {
        // Delegates to InputLayout, as do the other benefit getters below.
        return mInputLayout.getShalonBtn();
    }

    /**
     * 输入栏的公益权益按钮组
     */
    public LinearLayout getBenefitLayout() {
        return mInputLayout.getBenefitLayout();
    }

    public ImageView getBenefitShalonBtn() {
        return mInputLayout.getBenefitShalonBtn();
    }

    public ImageView getBenefitBtn() {
        return mInputLayout.getBenefitBtn();
    }
}
