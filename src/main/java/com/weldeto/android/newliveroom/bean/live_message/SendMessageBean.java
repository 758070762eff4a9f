/*
 * Adds plain text to the common message fields; for a reward, that text must be parsed again as a
 * UserBean.
 */
package com.weldeto.android.newliveroom.bean.live_message;

/**
 * A text message of the live room chat (CustomTextMsg, CustomSpeakMsg, CustomTextRevokeMsg). A
 * reward message (CustomRewardMsg) holds the receiving UserBean as JSON in its text.
 */
public class SendMessageBean extends BaseMessageBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
