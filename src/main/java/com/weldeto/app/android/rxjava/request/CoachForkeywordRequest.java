/*
 * Holds the coach search query: a keyword, plus tabType, labelId and level to narrow the results,
 * and paging.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/searchForKeyword (获取教练搜索), one per set field (BeanUtils.bean2Map).
 */
public class CoachForkeywordRequest {
    @JsonProperty("keyword")
    public String keyword;
    /**
     * tabType, labelId and level are all strings. Any of them left unset stays null beside the
     * keyword.
     */
    @JsonProperty("tabType")
    public String tabType;
    @JsonProperty("labelId")
    public String labelId;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("level")
    public String level;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
