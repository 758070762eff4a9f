/*
 * Only the status code and message are read back after marking a section; other JSON keys are
 * ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to marking a course section as studied.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SectionStudyResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
