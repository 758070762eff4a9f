/*
 * Binds a status reply whose data is a bare int rather than an object. Under Jackson's defaults,
 * an absent or null data leaves 0.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Current status code of a space.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSharonStatusResponse {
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
