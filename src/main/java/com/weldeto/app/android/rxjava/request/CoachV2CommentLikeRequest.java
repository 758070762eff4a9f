/*
 * Single-field body naming the comment to like.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST coach/v2/comment/like (点赞评论).
 */
public class CoachV2CommentLikeRequest {
    @JsonProperty("commentId")
    public String commentId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
