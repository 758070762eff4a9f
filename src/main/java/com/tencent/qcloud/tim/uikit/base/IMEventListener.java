package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * IM 事件监听，通过 TUIKit.addIMEventListener 注册。
 */
public abstract class IMEventListener {

    /**
     * 收到新消息
     */
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
