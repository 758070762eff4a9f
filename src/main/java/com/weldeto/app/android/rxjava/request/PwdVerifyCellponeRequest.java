/*
 * JSON body with the same layout as the password login body, except that the account is keyed as
 * cellphone instead of passport.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/verify/passport (校验原手机号).
 */
public class PwdVerifyCellponeRequest {
    @JsonProperty("cellphone")
    public String cellphone;
    @JsonProperty("password")
    public String password;
    @JsonProperty("osVersion")
    public String osVersion;
    @JsonProperty("phoneModel")
    public String phoneModel;
    @JsonProperty("appVersion")
    public String appVersion;

    /**
     * Every setter stores its argument unchanged; nothing trims or checks the cellphone or
     * password, and unset fields stay null.
     */
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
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
