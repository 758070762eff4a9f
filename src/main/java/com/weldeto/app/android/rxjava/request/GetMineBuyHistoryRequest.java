/*
 * Jackson request body for a paged history query with page, paegSize and pageType, all strings.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetMineBuyHistoryRequest {
    @JsonProperty("page")
    public String page;
    /**
     * The JSON key is the literal paegSize from the annotation, and its accessors use the same
     * spelling.
     */
    @JsonProperty("paegSize")
    public String paegSize;
    @JsonProperty("pageType")
    public String pageType;

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPaegSize() {
        return paegSize;
    }

    public void setPaegSize(String paegSize) {
        this.paegSize = paegSize;
    }
}
