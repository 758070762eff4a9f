/*
 * Holds a requestId plus paging values that become query parameters; every field is a String, so
 * page numbers must be turned into text before they are set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/requestDetail (获取需求详情), one per set field (BeanUtils.bean2Map).
 */
public class DemandDetailsRequest {
    @JsonProperty("requestId")
    public String requestId;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    /**
     * Only setters are offered here, so callers that need the values back read the public fields.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
