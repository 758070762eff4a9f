/*
 * Paging values plus a sharonId, all Strings, sent as query parameters for a paged list scoped to
 * that id.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET sharon/announce/page (查询公告列表), one per set field (BeanUtils.bean2Map).
 */
public class MyNoticeRequest {
    /**
     * page and pageSize are text, such as "1" and "10", not numbers.
     */
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("sharonId")
    public String sharonId;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }
}
