/*
 * Carries the poster result as code, message and one string in data, which is null if the key is
 * absent; its form is not checked here.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "convey lights" share poster (poster/profit_role); data is the image URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConveyLightsPosterResponse {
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
