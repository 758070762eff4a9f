/*
 * Carries a sharonId, reply text and a commentId that Jackson writes as a flat JSON object under
 * the annotated keys. All three are Strings and stay null until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SharonCommentReplyRequest {

    @JsonProperty("sharonId")
    public String sharonId;

    @JsonProperty("content")
    public String content;

    /**
     * Refers to the comment being replied to, alongside the sharonId of the item it belongs to.
     */
    @JsonProperty("commentId")
    public String commentId;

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

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
