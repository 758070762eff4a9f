/*
 * Holds the coach id and text paging values for one page of that coach's comments.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/v2/comment/page (获取教练评论), one per set field (BeanUtils.bean2Map).
 */
public class CoachV2DetailsCommentRequest {
    @JsonProperty("id")
    public String id;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
