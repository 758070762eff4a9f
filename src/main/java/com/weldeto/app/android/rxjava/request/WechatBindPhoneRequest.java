/*
 * Holds the verification code, the phone number and the open id as plain strings, all sent
 * together in one body. Each stays null if its setter is skipped.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST third-party/we-chat/login/bind.
 */
public class WechatBindPhoneRequest {
    @JsonProperty("verifyCode")
    public String verifyCode;
    @JsonProperty("cellphone")
    public String cellphone;
    @JsonProperty("openId")
    public String openId;

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
