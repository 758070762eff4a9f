// Stand-in for Tencent IM SDK (imsdk, native; not run here): the members this app calls.
package com.tencent.imsdk.v2;

/** A conversation: one per other user (C2C) or per group, holding its last message. */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    private final String userID;
    String showName;
    String faceUrl;
    V2TIMMessage lastMessage;
    int unreadCount;

    V2TIMConversation(String conversationID, int type, String userID) {
        this.conversationID = conversationID;
        this.type = type;
        this.userID = userID;
    }

    /** What a conversation list hands out: the state at the time of the call. */
    V2TIMConversation snapshot() {
        V2TIMConversation copy = new V2TIMConversation(conversationID, type, userID);
        copy.showName = showName;
        copy.faceUrl = faceUrl;
        copy.lastMessage = lastMessage;
        copy.unreadCount = unreadCount;
        return copy;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    /** The other user of a C2C conversation; null for groups. */
    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
