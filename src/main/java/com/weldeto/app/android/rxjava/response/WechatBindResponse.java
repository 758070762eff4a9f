/*
 * Decodes a reply whose data is one string, beside the usual code and message; Jackson skips
 * unknown keys.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to binding WeChat: data is the bound open id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WechatBindResponse {
    private int code;
    private String message;
    /**
     * Null when the reply carries no data key.
     */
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
