/*
 * Body for giving coupons: how many, to whom and of which type.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST coupon/give (赠送优惠券).
 */
public class CouponGiveRequest {
    /**
     * num is a string, so the count is sent as text, e.g. "2".
     */
    @JsonProperty("num")
    public String num;
    @JsonProperty("to")
    public String to;
    @JsonProperty("typeId")
    public String typeId;

    public void setNum(String num) {
        this.num = num;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
