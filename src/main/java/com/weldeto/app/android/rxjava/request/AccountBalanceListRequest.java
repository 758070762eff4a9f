/*
 * Holds the bill-list query values. Callers fill page, pageSize and type through the setters, and
 * the values are named by their @JsonProperty keys.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET wallet/all/list (获取账单列表), one per set field (BeanUtils.bean2Map).
 */
public class AccountBalanceListRequest {
    /**
     * page and pageSize are strings, so numbers are passed as text, e.g. "1" and "20".
     */
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("type")
    public String type;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
