/*
 * A JSON body with a single id key, set through setId or the public field.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST poster/square_dynamic (获取动态海报).
 */
public class GetPosterGroundRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
