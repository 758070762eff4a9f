/*
 * Carries sharonId, a referrerId and paging values as Strings for a details query; sharonId is the
 * only field that can be read back through a getter.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET sharon/{sharonId}/info (查询放课详情), one per set field (BeanUtils.bean2Map).
 */
public class GetSharonDetailsRequest {
    @JsonProperty("sharonId")
    public String sharonId;
    @JsonProperty("referrerId")
    public String referrerId;
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    /**
     * Returns whatever was last stored through the setter or the public field, and null if neither
     * was used.
     */
    public String getSharonId() {
        return sharonId;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
