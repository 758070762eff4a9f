/*
 * Paging-only query object, page and pageSize as Strings, written through the setters or directly
 * since the fields are public.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET user/fans (获取我的粉丝), one per set field (BeanUtils.bean2Map).
 */
public class GetUserFansListRequest {
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    /**
     * The setters return void, so each value takes its own call rather than a chain.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
