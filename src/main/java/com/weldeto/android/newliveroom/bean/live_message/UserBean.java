/*
 * Carries a reward receiver as a standalone JSON object; it does not extend the message base, and
 * its avatar field is write-only in this class.
 */
package com.weldeto.android.newliveroom.bean.live_message;

/**
 * The receiver of a reward, sent as JSON in the text of a CustomRewardMsg.
 */
public class UserBean {
    private String userId;
    private String userName;
    private String avatarURL;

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

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }
}
