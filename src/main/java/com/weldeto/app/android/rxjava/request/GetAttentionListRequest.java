/*
 * Holds only paging values for a list query; both are Strings, so a caller passes text such as "1"
 * and "20" rather than numbers, and an unset one stays null.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET user/followers (获取我关注的人; and 1 other call), one per set field (BeanUtils.bean2Map).
 */
public class GetAttentionListRequest {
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
