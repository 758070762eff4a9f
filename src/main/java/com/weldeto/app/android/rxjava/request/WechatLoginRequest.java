/*
 * Sends the login code together with the device's OS version, phone model and app version as plain
 * strings. Each is set through its own setter and stays null if skipped.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST third-party/we-chat/login (微信登录).
 */
public class WechatLoginRequest {
    @JsonProperty("osVersion")
    public String osVersion;
    @JsonProperty("phoneModel")
    public String phoneModel;
    @JsonProperty("appVersion")
    public String appVersion;
    @JsonProperty("code")
    public String code;

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
