/*
 * Keeps only the code and message of the daily list answer; any list payload is dropped by
 * ignoreUnknown.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to the square daily list request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquareDailyListResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
