/*
 * Binds the reply to adding or modifying a customer contract: a code and message plus the contract
 * id as a plain string, ignoring unknown properties.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to adding or modifying a customer contract; data is the contract id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewContentractResponse {
    private int code;
    private String message;
    public String data;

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
