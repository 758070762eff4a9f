/*
 * Holds what a chat screen needs to open one conversation (its type, the other party's id and the
 * title) as a single Serializable value.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/**
 * 聊天信息：会话类型、对方 id 和标题。作为 Serializable 放进 Intent（"kit_userInfo"）传给聊天页。
 */
public class ChatInfo implements Serializable {

    /**
     * Defaults to a one-to-one chat, so a caller only needs setType() for other kinds of
     * conversation.
     */
    private TIMConversationType type = TIMConversationType.C2C;
    private String id;
    private String chatName;

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    /**
     * 单聊时为对方的用户 id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 标题栏显示的名字，可为空（此时显示 id）
     */
    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
