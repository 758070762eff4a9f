/*
 * Holds the recharge reply: data is a list of Integer amounts, null if the key is absent.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The recharge amounts offered (pay/rechargePrices).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPayRechargeListResponse {
    private int code;
    private String message;
    private List<Integer> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Integer> getData() {
        return data;
    }
}
