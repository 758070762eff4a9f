/*
 * Holds the filters and paging of the charity search body. Jackson writes each field under its
 * @JsonProperty name, and coachLabelIds goes out as a JSON array of strings.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST public_benefit/search/page (公益搜索).
 */
public class BenefitListRequest {
    @JsonProperty("sortType")
    public String sortType;
    @JsonProperty("labelId")
    public String labelId;
    @JsonProperty("page")
    public String page;
    /**
     * An empty list serializes as [], while a list never set stays null; the two differ on the
     * wire.
     */
    @JsonProperty("coachLabelIds")
    public List<String> coachLabelIds;
    @JsonProperty("pageSize")
    public String pageSize;

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setCoachLabelIds(List<String> coachLabelIds) {
        this.coachLabelIds = coachLabelIds;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
