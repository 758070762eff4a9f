/*
 * Holds the fields shared by every chat message kind; subclasses add only their content, so
 * identity, sender and time are read through these accessors.
 */
package com.weldeto.android.newliveroom.bean.live_message;

/**
 * What every live room chat message carries: its id (used to revoke or delete it), its sender and
 * when it was sent. The message kinds extend it with their own content.
 */
public class BaseMessageBean {
    private String msgId;
    private String userId;
    private String userName;
    private String userAvatar;
    /** Sending time in milliseconds (older messages hold seconds). */
    private long timestamp;

    /**
     * Identifies the message for later revoke or delete commands, so it must match the id those
     * commands refer to.
     */
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getTimestamp() {
        // Units are mixed: compare against milliseconds only after deciding whether a value is in
        // seconds.
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
