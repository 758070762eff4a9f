/*
 * Holds the customer-service reply, where data is a plain String rather than an object, so getData
 * returns the id text directly, or null if absent.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The customer-service account (common/customer_service); data is its user id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCustomerServiceResponse {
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
