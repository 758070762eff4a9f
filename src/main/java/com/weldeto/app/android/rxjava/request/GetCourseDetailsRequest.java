/*
 * Holds courseId, paging values and a referrerId as String query values; courseId alone has a
 * getter, so it can be read back after being set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET course/{courseId}/info (查询课程详情), one per set field (BeanUtils.bean2Map).
 */
public class GetCourseDetailsRequest {
    @JsonProperty("courseId")
    public String courseId;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    /**
     * Nothing here requires referrerId; left unset, the field stays null.
     */
    @JsonProperty("referrerId")
    public String referrerId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }
}
