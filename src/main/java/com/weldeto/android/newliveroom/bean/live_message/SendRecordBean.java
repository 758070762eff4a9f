/*
 * Adds the step of a recording handshake between anchors, the answer to a request and the anchors'
 * ids to the common message fields.
 */
package com.weldeto.android.newliveroom.bean.live_message;

/**
 * A recording message between the anchors (CustomSalonRecordMsg). recordType is "request",
 * "response", "start", "end" or "cancel"; recordAgree is the answer of a response; text holds the
 * JSON array of the anchors' user ids.
 */
public class SendRecordBean extends BaseMessageBean {
    private String recordType;
    /**
     * Meaningful only when recordType is response; otherwise it holds its default false unless
     * set.
     */
    private boolean recordAgree;
    private String text;

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public boolean getRecordAgree() {
        return recordAgree;
    }

    public void setRecordAgree(boolean recordAgree) {
        this.recordAgree = recordAgree;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
