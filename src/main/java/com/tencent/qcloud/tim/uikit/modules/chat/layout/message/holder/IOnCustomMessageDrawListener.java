package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 绘制自定义消息，由 MessageLayout.setOnCustomMessageDrawListener 设置。
 */
public interface IOnCustomMessageDrawListener {

    /**
     * 每次显示一条自定义消息时调用；parent 是这条消息的空容器
     */
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
