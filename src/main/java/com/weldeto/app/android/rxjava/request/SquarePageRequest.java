/*
 * Holds the filters and paging for the square list: a search key, page, page size, appointment
 * status, time status and one label id, all as strings. Each is assigned by its own setter and
 * stays null if left unset. Numbers are passed as text, so the first page is set as "1".
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET square/page (查询广场列表), one per set field (BeanUtils.bean2Map).
 */
public class SquarePageRequest {
    @JsonProperty("key")
    public String key;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("appointStatus")
    public String appointStatus;
    @JsonProperty("timeStatus")
    public String timeStatus;
    @JsonProperty("labelId")
    public String labelId;

    public void setKey(String key) {
        this.key = key;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setAppointStatus(String appointStatus) {
        this.appointStatus = appointStatus;
    }

    public void setTimeStatus(String timeStatus) {
        this.timeStatus = timeStatus;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }
}
