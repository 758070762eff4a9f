/*
 * Jackson request body naming one course comment id under the key courseCommentId; the field is
 * package-private, so other packages go through the accessors.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeleteCourseCommentIdRequest {
    @JsonProperty("courseCommentId")
    String courseCommentId;

    public String getCourseCommentId() {
        return courseCommentId;
    }

    public void setCourseCommentId(String courseCommentId) {
        this.courseCommentId = courseCommentId;
    }
}
