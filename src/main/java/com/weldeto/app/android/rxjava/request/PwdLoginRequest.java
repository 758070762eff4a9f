/*
 * JSON body for a password login: passport and password plus three device strings, osVersion,
 * phoneModel and appVersion.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/login (密码登录).
 */
public class PwdLoginRequest {
    @JsonProperty("passport")
    public String passport;
    @JsonProperty("password")
    public String password;
    /**
     * The three device fields are plain Strings filled by the caller; this class does not read
     * them from the device itself.
     */
    @JsonProperty("osVersion")
    public String osVersion;
    @JsonProperty("phoneModel")
    public String phoneModel;
    @JsonProperty("appVersion")
    public String appVersion;

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
