/*
 * Holds one session id. There is no setter, so the public field is assigned directly and read back
 * by getSharonId.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Only the sharon id is sent, as the path of GET sharon/getOnlineList/{sharonId}.
 */
public class ReviewRewardPersonalRequest {
    @JsonProperty("sharonId")
    public String sharonId;

    public String getSharonId() {
        return sharonId;
    }
}
