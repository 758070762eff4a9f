/*
 * Carries a customer id, a search key and two paging values that Jackson writes as a flat JSON
 * object under the annotated keys. Every field is a String and stays null until its setter is
 * called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SelectOnlineSpaceRequst {

    @JsonProperty("customerId")
    public String customerId;

    /**
     * Page and pageSize are Strings, so setting page to "2" sends the JSON string "2" rather than
     * a number.
     */
    @JsonProperty("page")
    public String page;

    @JsonProperty("pageSize")
    public String pageSize;

    @JsonProperty("key")
    public String key;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public String getKey() {
        return key;
    }
    public String getCustomerId() {
        return customerId;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }
}
