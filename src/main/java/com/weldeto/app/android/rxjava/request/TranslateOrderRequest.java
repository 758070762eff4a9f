/*
 * Holds the amount as a string, so an order for 2 hours is set as "2". It stays null until
 * setAmount runs.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST translate/order (转写下单): the number of transcription hours bought.
 */
public class TranslateOrderRequest {
    @JsonProperty("amount")
    public String amount;

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
