/*
 * Query values for a paged list filtered by status and userId; all four are Strings, left null
 * until assigned.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coupon/page (优惠券列表), one per set field (BeanUtils.bean2Map).
 */
public class GetCouponListRequest {
    @JsonProperty("page")
    public String page;
    @JsonProperty("status")
    public String status;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("userId")
    public String userId;

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * status accepts any String; the class defines no allowed values and does not check what it is
     * given.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
