/*
 * Carries the text of a new post and a list of resource strings. Both stay null unless set, and
 * the setter stores the list as given rather than a copy.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST square_dynamic/add (发布动态).
 */
public class ReleaseGroundRequest {
    @JsonProperty("content")
    public String content;
    @JsonProperty("resources")
    public List<String> resources;

    public void setContent(String content) {
        this.content = content;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
    }
}
