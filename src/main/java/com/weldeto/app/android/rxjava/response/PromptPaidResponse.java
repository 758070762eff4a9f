/*
 * Binds the after-payment prompt reply: a code and message plus the prompt as an html string,
 * which is null when absent, with unknown properties ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Html prompt shown after a payment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PromptPaidResponse {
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
