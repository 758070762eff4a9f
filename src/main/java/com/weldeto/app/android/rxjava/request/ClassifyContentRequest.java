/*
 * Holds paging and a label id for one page of label content.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET origin/label/page (标签内容分页), one per set field (BeanUtils.bean2Map).
 */
public class ClassifyContentRequest {
    /**
     * page and pageSize are ints here, unlike the string paging fields of the other requests, so
     * each is 0 until set.
     */
    @JsonProperty("page")
    public int page;
    @JsonProperty("pageSize")
    public int pageSize;
    @JsonProperty("labelId")
    public String labelId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }
}
