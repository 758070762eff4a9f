/*
 * Jackson request body for a paged query scoped to one customer id, with customerId, page and
 * pageSize all sent as strings.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ContractDetailsRequst {
    @JsonProperty("customerId")
    public String customerId;
    /**
     * Paging values are text, for example "1" and "10"; any left unset remain null.
     */
    @JsonProperty("page")
    public String page;
    @JsonProperty("pageSize")
    public String pageSize;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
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
