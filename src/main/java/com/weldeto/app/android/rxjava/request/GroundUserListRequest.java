/*
 * Paging values plus a userId, all Strings, for a paged list scoped by that id; each stays null
 * until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET user/square_dynamic (查询动态), one per set field (BeanUtils.bean2Map).
 */
public class GroundUserListRequest {
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("userId")
    public String userId;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * userId has no default, so an instance built without it holds null.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
