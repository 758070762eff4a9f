/*
 * Body for replying to a course comment. It gives the course, the comment replied to and the reply
 * text, all as strings.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST course/add/comment/reply (课程视频评论回复).
 */
public class CourseCommentReplyRequest {
    @JsonProperty("courseId")
    public String courseId;
    @JsonProperty("commentId")
    public String commentId;
    @JsonProperty("content")
    public String content;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
