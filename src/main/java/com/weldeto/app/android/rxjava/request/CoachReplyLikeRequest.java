/*
 * Jackson request body carrying one id under the JSON key requestReplyId; the field is
 * package-private, so other packages use the accessors.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CoachReplyLikeRequest {
    @JsonProperty("requestReplyId")
    String requestReplyId;

    public String getRequestReplyId() {
        return requestReplyId;
    }

    public void setRequestReplyId(String requestReplyId) {
        this.requestReplyId = requestReplyId;
    }
}
