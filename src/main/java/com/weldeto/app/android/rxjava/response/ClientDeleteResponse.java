/*
 * Binds only code and message from the reply and skips every other key, so the outcome is read
 * from code and message alone.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to deleting a client (my_customer/delete).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientDeleteResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
