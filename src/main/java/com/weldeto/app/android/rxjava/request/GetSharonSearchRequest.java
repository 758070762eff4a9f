/*
 * Jackson request body for a paged search with a keyword and several filter strings: tabType,
 * itemStatus, labelId and isMain. Paging uses ints, while every filter is a string.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetSharonSearchRequest {

    /**
     * page : 0
     * pageSize : 0
     * keyword : string
     * tabType : string
     * itemStatus : string
     * labelId : string
     * isMain : string
     */

    @JsonProperty("page")
    public int page;
    /**
     * page and pageSize are primitives, so an unset request carries 0 for both, matching the
     * example values in the comment above.
     */
    @JsonProperty("pageSize")
    public int pageSize;
    @JsonProperty("keyword")
    public String keyword;
    @JsonProperty("tabType")
    public String tabType;
    @JsonProperty("itemStatus")
    public String itemStatus;
    @JsonProperty("labelId")
    public String labelId;
    /**
     * isMain is a string rather than a boolean, so callers pass its value as text; like the other
     * filters, it is null until set.
     */
    @JsonProperty("isMain")
    public String isMain;

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }
}
