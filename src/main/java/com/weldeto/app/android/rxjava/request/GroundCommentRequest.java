/*
 * Query for a paged list identified by dynamicId, with a sortType value and String paging values.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET square_dynamic/info/comment (获取动态评论), one per set field (BeanUtils.bean2Map).
 */
public class GroundCommentRequest {
    @JsonProperty("sortType")
    public String sortType;
    @JsonProperty("dynamicId")
    public String dynamicId;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    /**
     * sortType takes any String; this class defines no allowed values and no default, so it is
     * null until set.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
