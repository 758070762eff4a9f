/*
 * Holds the verification code and the cellphone number, which Jackson writes under the JSON keys
 * "code" and "cellphone"; each setter only assigns its public field.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/verify/cellphone (校验手机号).
 */
public class VerifyCellphoneRequest {
    @JsonProperty("code")
    public String code;
    @JsonProperty("cellphone")
    public String cellphone;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
