/*
 * Holds the plan-days reply: data is a list of day Strings, null when the key is absent, empty
 * when the server sends [].
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The days that hold a plan (user/v2/daily/plan).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetDailyPointResponse {
    private int code;
    private String message;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
