/*
 * Jackson request body carrying notice content and a sharon id under the keys named in each
 * @JsonProperty; both fields stay null until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddNoticeRequest {
    /**
     * content : string
     * sharonId : string
     */

    @JsonProperty("content")
    public String content;
    @JsonProperty("sharonId")
    public String sharonId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSharonId() {
        return sharonId;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }
}
