/*
 * Body with an id and a url for generating the poster.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST poster/profit_role (生成海报).
 */
public class ConveyLightsPosterRequest {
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
