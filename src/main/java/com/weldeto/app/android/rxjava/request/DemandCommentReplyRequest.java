/*
 * Carries the three values of a reply in one JSON body; a caller fills it through the setters or
 * directly through the public fields before posting.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST coach/add/replyRequest (评论回复).
 */
public class DemandCommentReplyRequest {
    @JsonProperty("requestId")
    public String requestId;
    @JsonProperty("requestReplyId")
    public String requestReplyId;
    @JsonProperty("content")
    public String content;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestReplyId(String requestReplyId) {
        this.requestReplyId = requestReplyId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
