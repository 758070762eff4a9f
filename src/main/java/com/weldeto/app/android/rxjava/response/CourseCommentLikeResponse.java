/*
 * Carries the reply to a course-comment like toggle as code, message and an int result; Jackson
 * fills the private fields and skips any unknown JSON keys.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to liking a course comment; data is 1 when now liked, 0 when unliked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseCommentLikeResponse {
    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
