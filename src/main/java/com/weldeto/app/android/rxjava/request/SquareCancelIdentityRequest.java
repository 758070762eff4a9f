/*
 * Carries only the id of the square to leave. It is null until setId is called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST square/cancel_identity (退出广场).
 */
public class SquareCancelIdentityRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
