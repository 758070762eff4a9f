/*
 * JSON body with one url key; getUrl returns the stored value, and nothing here parses or checks
 * it.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST common/v2/parse_url (解析链接).
 */
public class ParsingUrlRequest {
    @JsonProperty("url")
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
