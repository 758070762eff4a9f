/*
 * Single-field body naming the comment to delete.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST coach/v2/comment/delete (删除评论).
 */
public class CoachV2CommentDeleteRequest {
    @JsonProperty("commentId")
    public String commentId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
