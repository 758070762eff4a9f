/*
 * Search query built from a text key, a labelId and an originId, paged by two primitive ints.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET origin/search/course/page (搜索课程; and 1 other call), one per set field (BeanUtils.bean2Map).
 */
public class GetOriginCourseSearchRequest {
    /**
     * Unset page and pageSize read as 0, not null, because they are ints; set them explicitly
     * whenever a specific page is wanted.
     */
    @JsonProperty("page")
    public int page;
    @JsonProperty("pageSize")
    public int pageSize;
    @JsonProperty("labelId")
    public String labelId;
    @JsonProperty("key")
    public String key;
    @JsonProperty("originId")
    public String originId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }
}
