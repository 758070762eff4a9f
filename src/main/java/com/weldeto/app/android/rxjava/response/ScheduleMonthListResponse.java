/*
 * Keeps only the code and message of the monthly schedule answer; any data payload is dropped
 * because undeclared keys are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to the monthly appointment schedule request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleMonthListResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
