/*
 * JSON body pairing an id with a url; both keys are fixed by @JsonProperty and both stay null
 * until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST poster/customization/course (获取定制课程海报; and 4 other calls).
 */
public class GetSharonPosterTwoCodeRequest {
    @JsonProperty("id")
    public String id;
    @JsonProperty("url")
    public String url;

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
