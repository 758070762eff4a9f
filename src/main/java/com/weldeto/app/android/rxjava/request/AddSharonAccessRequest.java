/*
 * Jackson request body pairing a user id with a sharon id under the keys userId and sharonId; each
 * stays null until its setter runs or the public field is assigned.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddSharonAccessRequest {
    /**
     * userId : string
     * sharonId : string
     */

    @JsonProperty("sharonId")
    public String sharonId;
    @JsonProperty("userId")
    public String userId;

    public String getSharonId() {
        return sharonId;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
