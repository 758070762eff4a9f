/*
 * Reads just code and message; any further key in the answer is skipped by ignoreUnknown instead
 * of raising an error.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to deleting a contract (my_customer/contract/delete).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractDetailsDeleteRespone {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
