/*
 * Holds one sharonId string that Jackson writes under the JSON key sharonId; it stays null until
 * the setter is called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SharonTranslateInfoRequest {
    @JsonProperty("sharonId")
    public String sharonId;

    public String getSharonId() {
        return sharonId;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }
}
