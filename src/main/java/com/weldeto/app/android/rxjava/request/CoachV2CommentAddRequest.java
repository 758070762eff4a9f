/*
 * Body pairing the comment text with the id it is added to.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST coach/v2/comment/add (添加评论).
 */
public class CoachV2CommentAddRequest {
    @JsonProperty("content")
    public String content;
    @JsonProperty("id")
    public String id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
