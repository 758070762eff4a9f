/*
 * Query values for a filtered, paged list: keyword, labelId and level as Strings, with page and
 * pageSize as primitive ints.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/coachHotList (获取热门教练列表), one per set field (BeanUtils.bean2Map).
 */
public class GetCoachHotListRequest {
    @JsonProperty("keyword")
    public String keyword;
    @JsonProperty("labelId")
    public String labelId;
    /**
     * As a primitive int, page holds 0 rather than null when it is never set, so unlike the String
     * fields it never reads as null.
     */
    @JsonProperty("page")
    public int page;
    @JsonProperty("pageSize")
    public int pageSize;
    @JsonProperty("level")
    public String level;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
