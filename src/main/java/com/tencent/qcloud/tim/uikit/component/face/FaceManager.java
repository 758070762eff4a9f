/*
 * Forwards to the application-side FaceManager singleton's handlerEmojiText, always passing false
 * as the third argument.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

/**
 * 表情：使用应用自己的表情包（com.weldeto.app.android.im.face.FaceManager，由 MainApplication 加载），
 * 消息里的表情码显示为表情图片。
 */
public class FaceManager {

    /**
     * 把 content 设置到 textView 上，其中的表情码画成表情图片
     */
    public static void handlerEmojiText(TextView textView, String content) {
        com.weldeto.app.android.im.face.FaceManager.INSTANCE.handlerEmojiText(textView, content, false);
    }
}
