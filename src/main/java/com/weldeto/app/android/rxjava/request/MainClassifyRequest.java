/*
 * Holds one originId string that Jackson writes under the JSON key originId; it stays null until
 * the setter is called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MainClassifyRequest {
    @JsonProperty("originId")
    public String originId;

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }
}
