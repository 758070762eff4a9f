/*
 * Holds pageSize, key, page and month, all as text, for one page of the workspace list.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET user/v2/workspace/page (获取小工作室页面类型), one per set field (BeanUtils.bean2Map).
 */
public class CoachStudioV2PageRequest {
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("key")
    public String key;
    @JsonProperty("page")
    public String page;
    @JsonProperty("month")
    public String month;

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
