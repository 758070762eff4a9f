/*
 * Paging values and a flowType filter for a list query, all Strings; flowType accepts any text,
 * since the class lists no allowed values.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET wallet/flow (获取账单流水), one per set field (BeanUtils.bean2Map).
 */
public class MineOrderRequest {
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("flowType")
    public String flowType;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }
}
