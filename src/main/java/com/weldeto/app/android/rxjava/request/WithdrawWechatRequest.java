/*
 * Holds a code and the withdrawal amount, both as strings, so an amount of 10.50 is set as "10.50"
 * with no rounding here.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST wallet/withdraw/wechat (提现到微信).
 */
public class WithdrawWechatRequest {
    @JsonProperty("code")
    public String code;
    @JsonProperty("money")
    public String money;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
