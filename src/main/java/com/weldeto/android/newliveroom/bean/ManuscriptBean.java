package com.weldeto.android.newliveroom.bean;

/**
 * A piece of the live subtitle (manuscript) stream. Pieces of one utterance share a voice id; a
 * later piece with the same id replaces the earlier one.
 */
public class ManuscriptBean {
    private String voiceId;
    private String segmentText;
    private transient long receiveTime = System.currentTimeMillis();

    public String getVoiceId() {
        return voiceId;
    }

    public String getSegmentText() {
        return segmentText;
    }

    public long getReceiveTime() {
        return receiveTime;
    }
}
