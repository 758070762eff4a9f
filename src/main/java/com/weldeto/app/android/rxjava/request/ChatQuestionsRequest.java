/*
 * Holds paging, the sharon id and a sort order for the question list query, filled through the
 * setters.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET sharon/v2/question/page (获取问题列表), one per set field (BeanUtils.bean2Map).
 */
public class ChatQuestionsRequest {
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("sharonId")
    public String sharonId;
    /**
     * sortBy is a primitive int, so unlike the string fields it is never null. A value never set
     * is 0.
     */
    @JsonProperty("sortBy")
    public int sortBy;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }
}
