/*
 * Carries a user id, a page type and a needInfo flag that Jackson writes as a flat JSON object
 * under the annotated keys.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MinePageRequest {
    @JsonProperty("userId")
    public String userId;
    /**
     * Boxed Boolean rather than boolean, so it has three states: null when never set, true or
     * false.
     */
    @JsonProperty("needInfo")
    public Boolean needInfo;
    @JsonProperty("pageType")
    public String pageType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getNeedInfo() {
        return needInfo;
    }

    public void setNeedInfo(Boolean needInfo) {
        this.needInfo = needInfo;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
