/*
 * Mutable message model shared by the message list, the conversation rows and MessageInfoUtil. The
 * type decides how a row draws it, extra holds what is shown, and the TIMMessage carries the
 * elements. Status starts as sending; converted messages are marked success.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 聊天界面的一条消息。文本消息的文字放在 extra 里；自定义消息的数据是 TIMMessage 的第一个元素
 * （TIMCustomElem）。由 MessageInfoUtil 创建。
 */
public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0x00;
    /**
     * Rows route on this value: CUSTOM goes to the custom drawer, and every other value is drawn
     * as text.
     */
    public static final int MSG_TYPE_CUSTOM = 0x80;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private String id;
    private int msgType;
    /**
     * Locally built messages start as sending; MessageInfoUtil sets messages converted from the IM
     * to success.
     */
    private int status = MSG_STATUS_SENDING;
    private Object extra;
    private TIMMessage timMessage;
    /**
     * Defaults to true, so locally built messages count as your own; converted messages take the
     * SDK's value.
     */
    private boolean self = true;
    private String faceUrl;

    /**
     * 消息 id，发送成功前为空
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 文本消息为文字内容，自定义消息为数据的字符串
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /**
     * 消息的第一个元素，文本消息没有元素时为 null
     */
    public TIMElem getElement() {
        // Returns null when no TIMMessage is attached.
        return timMessage == null ? null : timMessage.getElement(0);
    }

    /**
     * 是否自己发出的消息
     */
    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /**
     * 发送者头像
     */
    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
