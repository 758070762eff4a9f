/*
 * Body for a reply: the comment replied to, the object it belongs to and the reply text.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST coach/v2/comment/reply (回复评论).
 */
public class CoachV2CommentReplyRequest {
    @JsonProperty("commentId")
    public String commentId;
    @JsonProperty("objectId")
    public String objectId;
    /**
     * objectId and objectType name the object beside commentId. objectType is sent as text.
     */
    @JsonProperty("objectType")
    public String objectType;
    @JsonProperty("content")
    public String content;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
