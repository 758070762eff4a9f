/*
 * Carries the comment like result as code, message and an int flag in data; without a data key the
 * flag stays 0 and so reads as unliked.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to liking a comment (coach/v2/comment/like).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachV2CommentLikeResponse {
    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 0 when the comment is now unliked, otherwise liked.
     */
    public int getData() {
        return data;
    }
}
