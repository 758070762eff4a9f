/*
 * Parses the like toggle with an int data; a missing data key also yields 0, which looks the same
 * as a taken-back like.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to liking a comment: data is 1 when liked, 0 when the like was taken back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SharonCommentLikeResponse {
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
