/*
 * Paging values for a list query, kept as Strings; callers turn numbers into text, such as "1",
 * before setting them.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET square_dynamic/page (获取动态列表), one per set field (BeanUtils.bean2Map).
 */
public class GroundListRequest {
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
