/*
 * Holds the amount to price as a string, so setting "3" asks for the price of three hours. An
 * amount that is never set stays null.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET translate/calc_price (查询转写价格), one per set field (BeanUtils.bean2Map):
 * the number of transcription hours to price.
 */
public class TranslatePriceRequest {
    @JsonProperty("amount")
    public String amount;

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
