/*
 * Jackson request body naming one coach comment id; @JsonProperty maps the package-private field,
 * and other packages reach it through the accessors.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CoachCommentLikeRequest {
    @JsonProperty("coachCommentId")
    String coachCommentId;

    public String getCoachCommentId() {
        return coachCommentId;
    }

    public void setCoachCommentId(String coachCommentId) {
        this.coachCommentId = coachCommentId;
    }
}
