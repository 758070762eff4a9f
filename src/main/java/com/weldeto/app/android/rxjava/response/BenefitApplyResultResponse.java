/*
 * Binds a reply envelope whose payload is a single string: Jackson fills code, message and data,
 * skips any other keys, and callers read the values only through the getters.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The notice shown after applying for public-benefit coaching; data is the text, empty when there is none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BenefitApplyResultResponse {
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
