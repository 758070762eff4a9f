/*
 * Keeps a static list of IMEventListener and hangs a single relay on the IM message manager, which
 * converts every new message and hands it to each registered listener. addIMEventListener attaches
 * the relay lazily, and attaches it again whenever the manager instance changes.
 */
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TUIKit 入口。登录由应用自己通过 V2TIMManager 完成，这里只负责把 IM 收到的新消息分发给
 * 注册的 IMEventListener。
 */
public class TUIKit {

    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();
    /** 已挂上消息转发的消息管理器（IM 重新初始化后会换一个） */
    private static V2TIMMessageManager sListenedManager;

    private static final V2TIMAdvancedMsgListener sMessageRelay = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Each incoming message is delivered as a one-element list of TIMMessage.
            List<TIMMessage> msgs = Collections.singletonList(MessageInfoUtil.buildFromV2Message(msg).getTIMMessage());
            // Iterates a copy, so a listener may remove itself during delivery without breaking
            // the loop.
            for (IMEventListener listener : new ArrayList<>(sIMEventListeners)) {
                listener.onNewMessages(msgs);
            }
        }
    };

    /**
     * 添加 IM 事件监听；同一个监听只加一次
     */
    public static void addIMEventListener(IMEventListener listener) {
        V2TIMMessageManager manager = V2TIMManager.getMessageManager();
        // Runs even for a null listener, so adding null still attaches the relay.
        if (sListenedManager != manager) {
            manager.addAdvancedMsgListener(sMessageRelay);
            sListenedManager = manager;
        }
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sIMEventListeners.remove(listener);
    }

    /**
     * 退出登录时调用：移除所有 IM 事件监听
     */
    public static void unInit() {
        // Only the listeners are removed. The relay stays attached to the manager, so later adds
        // reuse it.
        sIMEventListeners.clear();
    }
}
