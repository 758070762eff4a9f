/*
 * Jackson request body naming one coach comment id under the key coachCommentId; the field is
 * package-private, so other packages go through the accessors.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeleteCoachCommentIdRequest {
    @JsonProperty("coachCommentId")
    String coachCommentId;

    public String getCoachCommentId() {
        return coachCommentId;
    }

    public void setCoachCommentId(String coachCommentId) {
        this.coachCommentId = coachCommentId;
    }
}
