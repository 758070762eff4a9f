/*
 * Jackson request body with a single sharonId string, which stays null until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AudioEmailRequest {
    /**
     * sharonId : string
     */

    @JsonProperty("sharonId")
    public String sharonId;

    public String getSharonId() {
        return sharonId;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }
}
