/*
 * Status-only reply to deleting a client request: code and message are read, and any data the
 * server adds is ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to deleting a client request (my_customer/request/delete).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DemandCancelClinkDeleteRespne {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
