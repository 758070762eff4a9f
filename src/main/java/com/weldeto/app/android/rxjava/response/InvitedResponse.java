/*
 * Decodes a reply that has only code and message and no data; any data key that is sent is
 * ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to accepting or refusing a customer invitation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InvitedResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
