/*
 * Keeps only the code and message of the daily plan answer; other keys in the JSON are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to the square daily plan request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquareDailyPlannedResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
