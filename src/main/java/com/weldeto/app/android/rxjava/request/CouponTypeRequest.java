/*
 * Holds an id and a type, both as text, for the coupon-type query.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coupon/types/use (查询优惠券可用类型), one per set field (BeanUtils.bean2Map).
 */
public class CouponTypeRequest {
    @JsonProperty("id")
    public String id;
    @JsonProperty("type")
    public String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
