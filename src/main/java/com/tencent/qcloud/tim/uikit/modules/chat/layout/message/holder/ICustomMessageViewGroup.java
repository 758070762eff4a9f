package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * 自定义消息的容器：绘制自定义消息时把内容 View 加进来。
 */
public interface ICustomMessageViewGroup {

    /**
     * 把 view 作为这条消息的内容（放在头像旁边的消息区域）
     */
    void addMessageContentView(View view);
}
