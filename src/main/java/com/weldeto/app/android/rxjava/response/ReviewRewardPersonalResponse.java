/*
 * Reads only the status code and message of the answer; any data the server returns is skipped by
 * ignoreUnknown.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to the online-list request of a space.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReviewRewardPersonalResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
