/*
 * Pairs the report text with the id of what is reported. Each stays null unless its setter is
 * called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST user/report (提交举报).
 */
public class UserReportRequest {
    @JsonProperty("content")
    public String content;
    @JsonProperty("reportId")
    public String reportId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
