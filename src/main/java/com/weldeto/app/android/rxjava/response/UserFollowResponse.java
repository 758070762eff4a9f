/*
 * Decodes a reply whose data is an int follow state, beside code and message.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to following a user: data is 1 when now followed, 0 when not.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserFollowResponse {
    private int code;
    private String message;
    /**
     * Readable both directly and through getData; it reads 0 when the key is absent, which looks
     * the same as not followed.
     */
    public int data;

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
