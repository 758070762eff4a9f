/*
 * Jackson request body for a paged query filtered by a key string; all three values are strings.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClientRequest {

    /**
     * Page values travel as text, so a caller sets, for example, "1" and "10" rather than ints.
     */
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("key")
    public String key;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getKey() {
        return key;
    }
}
