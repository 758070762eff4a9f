/*
 * Carries the phone number and the name sent when binding the payment account. Both are filled
 * through the setters before the body is posted.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/set_alipay (添加支付宝).
 */
public class BindZhifubaoRequest {
    @JsonProperty("cellphone")
    public String cellphone;
    @JsonProperty("name")
    public String name;

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setName(String name) {
        this.name = name;
    }
}
