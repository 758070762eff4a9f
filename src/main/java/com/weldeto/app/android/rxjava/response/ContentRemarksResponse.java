/*
 * Only code and message are read; any other key the server sends back is dropped because unknown
 * keys are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to saving a client remark (my_customer/set_content).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentRemarksResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
