/*
 * Holds one sharonCommentId string that Jackson writes under the JSON key sharonCommentId.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SharonCommentLikeRequest {
    /**
     * Package-private field; the annotation lets Jackson map it even without public access.
     */
    @JsonProperty("sharonCommentId")
    String sharonCommentId;

    public String getSharonCommentId() {
        return sharonCommentId;
    }

    public void setSharonCommentId(String sharonCommentId) {
        this.sharonCommentId = sharonCommentId;
    }
}
