/*
 * Binds the offline course poster reply: a code and message plus the QR code address as a plain
 * string, which is null when absent, ignoring unknown properties.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Poster QR code address of an offline course.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineCoursePosterResponse {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
