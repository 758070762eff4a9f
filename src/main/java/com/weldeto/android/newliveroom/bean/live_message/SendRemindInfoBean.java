/*
 * Adds the message text and the mentioned user ids; the list is null until set, so readers must
 * check it before looking up a mention.
 */
package com.weldeto.android.newliveroom.bean.live_message;

import java.util.List;

/**
 * A text message that mentions users with "@" (CustomSalonRemindMsg); userIds lists the users
 * mentioned.
 */
public class SendRemindInfoBean extends BaseMessageBean {
    private String text;
    private List<String> userIds;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
