// Stand-in for Tencent IM SDK (imsdk, native; not run here): the members this app calls.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * A message. Made by the message manager's create* methods; sendMessage fills in the sender,
 * the receiver (userID for one-to-one, groupID for groups), time, sequence number and status.
 */
public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    static final int STATUS_SENDING = 1;
    static final int STATUS_SEND_SUCC = 2;
    static final int STATUS_LOCAL_REVOKED = 6;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final List<String> groupAtUserList;

    String msgID;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    long timestamp;
    long seq;
    boolean self;
    boolean peerRead;
    int status = STATUS_SENDING;
    int priority;
    V2TIMOfflinePushInfo offlinePushInfo;

    V2TIMMessage(String text, List<String> groupAtUserList) {
        this.elemType = V2TIM_ELEM_TYPE_TEXT;
        this.textElem = new V2TIMTextElem(text);
        this.customElem = null;
        this.groupAtUserList = groupAtUserList;
    }

    V2TIMMessage(byte[] data) {
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = null;
        this.customElem = new V2TIMCustomElem(data);
        this.groupAtUserList = null;
    }

    /** The copy the receiver of a one-to-one message keeps: its other user is the sender. */
    V2TIMMessage receivedCopy() {
        V2TIMMessage copy = textElem != null ? new V2TIMMessage(textElem.getText(), null) : new V2TIMMessage(customElem.getData());
        copy.msgID = msgID;
        copy.sender = sender;
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.userID = sender;
        copy.timestamp = timestamp;
        copy.seq = seq;
        copy.status = status;
        copy.priority = priority;
        copy.offlinePushInfo = offlinePushInfo;
        return copy;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The other user of a one-to-one message; null for group messages. */
    public String getUserID() {
        return userID;
    }

    /** The group of a group message; null for one-to-one messages. */
    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    /** Whether the user logged in now sent it (another user's message, read from history, is not). */
    public boolean isSelf() {
        return self && sender != null && sender.equals(V2TIMManager.getInstance().loginUser);
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    /** 1 sending, 2 sent, 6 revoked. */
    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Users mentioned by an @-message, else null. */
    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }
}
