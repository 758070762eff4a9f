/*
 * JSON body carrying one value under the key code.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/unregister/verify (注销校验).
 */
public class LogoutRequest {
    @JsonProperty("code")
    public String code;

    public void setCode(String code) {
        this.code = code;
    }
}
