/*
 * Adds a target user id and the recording state to the common message fields. The receiver of a
 * link-mic message can then tell whether the message is meant for them and pick up a running
 * recording.
 */
package com.weldeto.android.newliveroom.bean.live_message;

/**
 * A link-mic message (CustomRequestLinkMicMsg, CustomCancelLinkMicMsg). text is the user id the
 * message is for; recording and recodingTime tell whether the live is being recorded and since
 * when (seconds), so a linked user can pick up the recording clock.
 */
public class SendLinkBean extends BaseMessageBean {
    private String text;
    private boolean recording;
    /**
     * In seconds, and meaningful only while recording is true.
     */
    private long recodingTime;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public long getRecodingTime() {
        return recodingTime;
    }

    public void setRecodingTime(long recodingTime) {
        this.recodingTime = recodingTime;
    }
}
