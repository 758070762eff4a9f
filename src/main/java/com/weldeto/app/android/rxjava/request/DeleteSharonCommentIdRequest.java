/*
 * Jackson request body naming one sharon comment id under the key sharonCommentId; the field is
 * package-private, so other packages go through the accessors.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeleteSharonCommentIdRequest {
    @JsonProperty("sharonCommentId")
    String sharonCommentId;

    public String getSharonCommentId() {
        return sharonCommentId;
    }

    public void setSharonCommentId(String sharonCommentId) {
        this.sharonCommentId = sharonCommentId;
    }
}
