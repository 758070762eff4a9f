/*
 * Query values for a paged list: a search key, a type field and String paging values, each null
 * until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET user/info/customer (获取客户列表), one per set field (BeanUtils.bean2Map).
 */
public class MyCustomerListRequest {
    @JsonProperty("key")
    public String key;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("type")
    public String type;

    public void setKey(String key) {
        this.key = key;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * type is free text; the class holds any String and defines no allowed values.
     */
    public void setType(String type) {
        this.type = type;
    }
}
