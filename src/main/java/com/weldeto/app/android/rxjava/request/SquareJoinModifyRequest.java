/*
 * Pairs a square id with a user id in one body. Each is set by its own setter and stays null
 * otherwise.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST square/modify_customer (修改加入广场信息; and 2 other calls).
 */
public class SquareJoinModifyRequest {
    @JsonProperty("id")
    public String id;
    @JsonProperty("userId")
    public String userId;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
