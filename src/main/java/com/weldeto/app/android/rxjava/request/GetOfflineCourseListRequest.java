/*
 * Paged list query with int paging and three String filters: labelId, isMain and key.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET offline_course/page (线下课程列表), one per set field (BeanUtils.bean2Map).
 */
public class GetOfflineCourseListRequest {
    /**
     * page and pageSize default to 0 as primitives, so a caller that sets only the filters still
     * has paging values of 0.
     */
    @JsonProperty("page")
    public int page;
    @JsonProperty("pageSize")
    public int pageSize;
    @JsonProperty("labelId")
    public String labelId;
    @JsonProperty("isMain")
    public String isMain;
    @JsonProperty("key")
    public String key;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    /**
     * key stays null until set, unlike the int paging fields.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
