/*
 * Binds only code and message from the reply; ignoreUnknown drops any data key or other field
 * instead of failing the parse.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Whether a phone number may log in (user/login/check/cellphone); only code and message are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckCellphoneResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
