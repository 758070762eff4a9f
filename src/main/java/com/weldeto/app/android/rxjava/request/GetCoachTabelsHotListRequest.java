/*
 * Paged list query narrowed by labelId and isMain; the paging values are ints while the filters
 * are Strings.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/requestHotList (获取热门需求列表), one per set field (BeanUtils.bean2Map).
 */
public class GetCoachTabelsHotListRequest {
    @JsonProperty("labelId")
    public String labelId;
    /**
     * page and pageSize are primitive ints, so an instance whose paging setters are never called
     * holds 0 for both rather than an absent value.
     */
    @JsonProperty("page")
    public int page;
    @JsonProperty("pageSize")
    public int pageSize;
    @JsonProperty("isMain")
    public String isMain;

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }
}
