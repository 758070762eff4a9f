/*
 * JSON body of one id key, the same shape as the comment-like body but a separate type.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST square_dynamic/like (动态点赞; and 1 other call).
 */
public class GroundLikeRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
