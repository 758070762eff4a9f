/*
 * Parses a booking answer whose data is a plain string, not an object, so a JSON object under data
 * would fail to bind; undeclared keys are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to booking a schedule; data is the space id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReleaseOnlineGymResponse {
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
