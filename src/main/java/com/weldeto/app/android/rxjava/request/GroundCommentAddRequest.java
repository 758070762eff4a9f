/*
 * JSON body pairing content with a dynamicId; neither value is checked here, so a null passed in
 * stays null in the object.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST square_dynamic/comment/add (添加评论).
 */
public class GroundCommentAddRequest {
    @JsonProperty("content")
    public String content;
    @JsonProperty("dynamicId")
    public String dynamicId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }
}
