/*
 * Holds a poster or code reply whose data is one String URL, null when absent.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A share poster or QR code; data is the image URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPosterTwoCodeResponse {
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
