/*
 * Holds the paging values plus pageType for the sign-up list query. Each is stored as text, so
 * page 2 goes as "2".
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET user/buy_record (获取报名人列表), one per set field (BeanUtils.bean2Map).
 */
public class BuyRecordRequest {
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("pageType")
    public String pageType;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
