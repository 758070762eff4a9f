/*
 * Decodes a reply that carries a single price as a string under data, beside the usual code and
 * message.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to the translation price calculation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TranslatePriceResponse {
    private int code;
    private String message;
    /**
     * The price of the asked hours, in coach coins.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the price text unparsed; null when data is absent.
     */
    public String getData() {
        return data;
    }
}
