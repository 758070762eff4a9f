/*
 * Jackson request body holding a single key string under the JSON name key.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CoustomerAgreesRequest {

    @JsonProperty("key")
    public String key;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
