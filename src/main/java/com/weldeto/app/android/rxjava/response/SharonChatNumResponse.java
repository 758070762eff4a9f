/*
 * Reads the message count straight into the int data, which is 0 when the key is absent as well as
 * when the server sends 0.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Number of chat messages of a space.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SharonChatNumResponse {
    private int code;
    private String message;
    public int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
