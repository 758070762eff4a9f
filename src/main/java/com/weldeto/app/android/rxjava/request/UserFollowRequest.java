/*
 * Carries only the id of the user to follow. It is null until setUserId is called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/follow (关注).
 */
public class UserFollowRequest {
    @JsonProperty("userId")
    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
