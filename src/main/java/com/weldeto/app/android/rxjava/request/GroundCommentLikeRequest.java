/*
 * A single-id JSON body with the same shape as the delete body, kept as its own type.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST square_dynamic/comment/like (点赞; and 1 other call).
 */
public class GroundCommentLikeRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
