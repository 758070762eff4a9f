/*
 * Carries a sharonId and comment text that Jackson writes as a flat JSON object under the keys
 * sharonId and content.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SharonAddCommentRequest {
    @JsonProperty("sharonId")
    public String sharonId;

    /**
     * Text is sent as given; empty or null text passes through unchanged.
     */
    @JsonProperty("content")
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSharonId() {
        return sharonId;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }
}
