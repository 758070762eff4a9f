/*
 * Status-only reply to unlinking a salon from a client request; Jackson reads code and message and
 * drops every other key.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to unlinking a salon from a client request (my_customer/request/cancel_link).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DemandCancelClinkRespone {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
