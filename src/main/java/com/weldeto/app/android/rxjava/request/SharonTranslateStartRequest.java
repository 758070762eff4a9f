/*
 * Holds one sharonId string that Jackson writes under the JSON key sharonId; it stays null until
 * set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SharonTranslateStartRequest {
    /**
     * Package-private field; the annotation lets Jackson map it even without public access.
     */
    @JsonProperty("sharonId")
    String sharonId;

    public String getSharonId() {
        return sharonId;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }
}
