/*
 * Reads just code and message; ignoreUnknown skips any other key in the answer rather than failing
 * the parse.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to agreeing to a contract (my_customer/contract/agree).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractDetailsAgreeRespone {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
