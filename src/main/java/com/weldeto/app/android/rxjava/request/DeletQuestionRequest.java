/*
 * Single-field body naming, by id, the question to delete. Unlike most requests here it also has a
 * getter.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST sharon/v2/question/delete (问题删除).
 */
public class DeletQuestionRequest {
    @JsonProperty("id")
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
