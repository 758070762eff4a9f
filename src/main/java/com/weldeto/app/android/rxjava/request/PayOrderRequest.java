/*
 * JSON body for an order: the amount, the object bought (objectId and objectType), the payType, a
 * couponId and a referrerId.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST pay/order (下单).
 */
public class PayOrderRequest {
    /**
     * money is a String, so the amount travels as text exactly as the caller formats it, for
     * example "9.90"; no rounding or parsing happens here.
     */
    @JsonProperty("money")
    public String money;
    @JsonProperty("objectId")
    public String objectId;
    @JsonProperty("objectType")
    public String objectType;
    @JsonProperty("payType")
    public String payType;
    @JsonProperty("couponId")
    public String couponId;
    @JsonProperty("referrerId")
    public String referrerId;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }
}
