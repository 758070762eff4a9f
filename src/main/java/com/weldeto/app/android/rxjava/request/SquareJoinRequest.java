/*
 * Carries only a square id as the body. It stays null until setId is called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST square/join_as_customer (加入广场; and 3 other calls).
 */
public class SquareJoinRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
