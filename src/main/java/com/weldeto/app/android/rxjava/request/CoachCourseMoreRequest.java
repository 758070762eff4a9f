/*
 * Holds the coach id, paging and sortType for the coach's further-courses page. All four are text,
 * and each is keyed by its @JsonProperty name.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/v2/relative/page/course (教练更多课程), one per set field (BeanUtils.bean2Map).
 */
public class CoachCourseMoreRequest {
    @JsonProperty("id")
    public String id;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("sortType")
    public String sortType;

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
