/*
 * Text key with String page and pageSize for a paged query; nothing is validated and each field
 * stays null until assigned.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET sharon/v2/live/dialog/page (直播对话列表), one per set field (BeanUtils.bean2Map).
 */
public class LiveWordRequest {
    @JsonProperty("key")
    public String key;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    public void setKey(String key) {
        this.key = key;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
