/*
 * Binds the envelope of the contract poster request; data is read as one string, and code, message
 * and data are the only keys kept.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The contract poster (my_customer/contract/poster); data is the image URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachContractResponse {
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
