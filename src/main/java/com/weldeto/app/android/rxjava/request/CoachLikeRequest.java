/*
 * Single-field body carrying the requestId that the like applies to.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST coach/like/request (需求点赞).
 */
public class CoachLikeRequest {
    @JsonProperty("requestId")
    public String requestId;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
