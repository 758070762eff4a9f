/*
 * Carries five string values (user, page type, label and two paging values) that Jackson writes as
 * a flat JSON object. Each value is sent under the key named in its annotation, and any field left
 * unset stays null.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MainPageLabelRequest {
    @JsonProperty("userId")
    public String userId;
    @JsonProperty("pageType")
    public String pageType;
    @JsonProperty("labelId")
    public String labelId;
    /**
     * Page and page size are Strings, so a caller setting page to "1" sends the JSON string "1",
     * not the number 1.
     */
    @JsonProperty("page")
    public String page;
    /**
     * The annotation fixes the JSON key as paegSize exactly as spelled, so renaming the field or
     * its accessors alone would not change what is sent.
     */
    @JsonProperty("paegSize")
    public String paegSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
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
