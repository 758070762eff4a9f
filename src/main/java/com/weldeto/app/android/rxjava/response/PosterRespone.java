/*
 * Binds the customer request poster reply: a code and message plus the poster address as a plain
 * string, which is null when absent, with unknown properties ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Address of the customer request poster.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PosterRespone {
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
