/*
 * JSON body of content and parentId; unlike the comment-add body it ties the text to a parentId
 * rather than a dynamicId.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST square_dynamic/comment/reply (添加评论回复).
 */
public class GroundCommentReplyAddRequest {
    @JsonProperty("content")
    public String content;
    @JsonProperty("parentId")
    public String parentId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
