/*
 * Reads only code and message from the course list reply; the annotation drops every other key, so
 * any list in the body is discarded.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The course list (course/list); only code and message are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCourseListResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
