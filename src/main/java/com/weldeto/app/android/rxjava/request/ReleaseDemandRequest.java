/*
 * Carries the free text and a list of label strings for a new coach demand. Both stay null unless
 * set, and the setter keeps the caller's list rather than a copy.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST coach/add/newRequest (添加教练需求).
 */
public class ReleaseDemandRequest {
    @JsonProperty("content")
    public String content;
    @JsonProperty("labels")
    public List<String> labels;

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
