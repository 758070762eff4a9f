/*
 * Text key plus String paging values for a query; each stays null until assigned, and none is
 * validated here.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET public_benefit/sharons (查询公益放课), one per set field (BeanUtils.bean2Map).
 */
public class GetSelectSharonRequest {
    @JsonProperty("key")
    public String key;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * page is text, so setPage(String.valueOf(2)) stores "2".
     */
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
