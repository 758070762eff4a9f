/*
 * Combines coachId with page and pageSize query values, all Strings that remain null until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/coachDetail (查询教练详情), one per set field (BeanUtils.bean2Map).
 */
public class GetCoachDetailsRequest {
    @JsonProperty("coachId")
    public String coachId;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    /**
     * coachId has no getter, so code that needs it back reads the public field.
     */
    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
