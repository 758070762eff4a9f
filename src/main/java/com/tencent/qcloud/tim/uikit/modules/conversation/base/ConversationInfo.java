/*
 * Plain value for one row of the conversation list. ConversationListLayout fills it from an IM
 * conversation and reads it back when the row is bound or clicked.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 会话列表的一项：单聊对方的 id、显示的标题和头像、最后一条消息和未读数。
 */
public class ConversationInfo {

    private String id;
    private String title;
    private String iconUrl;
    /**
     * Null when the conversation has no last message; the row then shows an empty line.
     */
    private MessageInfo lastMessage;
    /**
     * The row shows this count only when it is greater than zero.
     */
    private int unRead;

    /**
     * 单聊对方的用户 id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
