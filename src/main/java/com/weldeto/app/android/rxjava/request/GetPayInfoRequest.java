/*
 * Names what a payment is for by objectId and objectType, with a couponId, all passed as String
 * query values.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET pay/payInfo (查询支付信息), one per set field (BeanUtils.bean2Map).
 */
public class GetPayInfoRequest {
    @JsonProperty("objectId")
    public String objectId;
    @JsonProperty("objectType")
    public String objectType;
    @JsonProperty("couponId")
    public String couponId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * couponId is the one field with a getter, so a caller can check after building whether a
     * coupon was attached; it returns null if none was set.
     */
    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
