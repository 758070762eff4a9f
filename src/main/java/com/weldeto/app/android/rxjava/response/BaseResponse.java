/*
 * Maps the common reply envelope and leaves data as a plain Object, so its shape depends on the
 * endpoint. Unknown keys are skipped.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The server's envelope: code 0 means success, message explains any other code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponse {
    private int code;
    private String message;
    /**
     * With Jackson's default handling, an untyped Object is filled with maps, lists, strings,
     * numbers or booleans, following the JSON.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
