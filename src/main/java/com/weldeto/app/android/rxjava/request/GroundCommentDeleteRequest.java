/*
 * JSON body holding only an id, assigned through setId or the public field.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST square_dynamic/delete (删除动态; and 1 other call).
 */
public class GroundCommentDeleteRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
