/*
 * Has the same shape as WithdrawWechatRequest: a code and an amount, both strings, so "10.50" is
 * sent exactly as written.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST wallet/withdraw/alipay (提现到支付宝).
 */
public class WithdrawZhifubaoRequest {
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
