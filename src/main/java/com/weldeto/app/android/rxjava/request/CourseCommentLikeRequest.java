/*
 * Jackson request body naming one course comment id; @JsonProperty maps the package-private field,
 * and other packages use the accessors.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CourseCommentLikeRequest {
    @JsonProperty("courseCommentId")
    String courseCommentId;

    public String getCourseCommentId() {
        return courseCommentId;
    }

    public void setCourseCommentId(String courseCommentId) {
        this.courseCommentId = courseCommentId;
    }
}
