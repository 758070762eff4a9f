/*
 * Hosts the one-to-one conversation list and keeps it current. Nothing loads until initDefault()
 * is called. After that, the list reloads whenever new messages arrive and whenever the window
 * becomes visible again. The message listener is registered with TUIKit only while the view is
 * attached to a window.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.List;

/**
 * 会话界面：单聊会话列表。显示时和收到新消息时刷新。
 */
public class ConversationLayout extends FrameLayout {

    private final ConversationListLayout mConversationList;
    /**
     * Set by initDefault(); refresh() does nothing before then, so events arriving earlier don't
     * start a load.
     */
    private boolean mInitialized;

    private final IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            refresh();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mConversationList = new ConversationListLayout(context);
        addView(mConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 加载会话列表，之后随新消息和页面重新显示而刷新
     */
    public void initDefault() {
        mInitialized = true;
        mConversationList.loadConversation();
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    private void refresh() {
        if (mInitialized) {
            mConversationList.loadConversation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow(), so new-message events reach this view
        // only while it is attached.
        TUIKit.addIMEventListener(mIMEventListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        TUIKit.removeIMEventListener(mIMEventListener);
        super.onDetachedFromWindow();
    }

    /**
     * 从聊天页返回时窗口重新可见，刷新最后一条消息和未读数
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            refresh();
        }
    }
}
