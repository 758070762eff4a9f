/*
 * Status-only reply to linking a salon to a client request; only code and message are bound from
 * the JSON.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to linking a salon to a client request (my_customer/request/set_link).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DemandSpaceRespone {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
