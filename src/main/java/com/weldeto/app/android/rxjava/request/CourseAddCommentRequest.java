/*
 * Body pairing the comment text with the course it is posted on.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST course/add/comment (课程视频评论).
 */
public class CourseAddCommentRequest {
    @JsonProperty("content")
    public String content;
    @JsonProperty("courseId")
    public String courseId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
