/*
 * Factory for MessageInfo. Outgoing text keeps its words only in extra, with an empty TIMMessage.
 * Outgoing custom data is wrapped in a TIMCustomElem and also decoded into extra. Messages from
 * the IM go to one of those two builders by element type, then get their id, sender side, avatar
 * and a success status.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * 创建 MessageInfo：要发送的文本、自定义消息，以及 IM 收到或历史里的消息。
 */
public class MessageInfoUtil {

    /**
     * 创建一条文本消息
     */
    public static MessageInfo buildTextMessage(String message) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(message);
        // The TIMMessage gets no element here; the text lives only in extra.
        info.setTIMMessage(new TIMMessage());
        return info;
    }

    /**
     * 创建一条自定义消息，data 为自定义数据（本应用为 JSON）
     */
    public static MessageInfo buildCustomMessage(String data) {
        return buildCustomMessage(data.getBytes(StandardCharsets.UTF_8));
    }

    private static MessageInfo buildCustomMessage(byte[] data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        // Extra holds the same bytes decoded as UTF-8 so they can be shown as text; null data
        // becomes "".
        info.setExtra(data == null ? "" : new String(data, StandardCharsets.UTF_8));
        info.setTIMMessage(timMessage);
        return info;
    }

    /**
     * IM 里的一条消息（收到的或历史的）转成 MessageInfo
     */
    public static MessageInfo buildFromV2Message(V2TIMMessage msg) {
        MessageInfo info;
        // Any element type other than custom is treated as text, and a missing text element gives
        // "".
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            info = buildCustomMessage(msg.getCustomElem().getData());
        } else {
            info = buildTextMessage(msg.getTextElem() == null ? "" : msg.getTextElem().getText());
        }
        info.setId(msg.getMsgID());
        info.setSelf(msg.isSelf());
        info.setFaceUrl(msg.getFaceUrl());
        // Messages read from the IM are already delivered, so they skip the sending state.
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        return info;
    }
}
