/*
 * JSON body of new content and the id it applies to; content alone has a getter, so it can be read
 * back after being set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST sharon/v2/question/modify (问题修改).
 */
public class ModifyQuestionRequest {
    @JsonProperty("content")
    public String content;
    @JsonProperty("id")
    public String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
