/*
 * Holds one key string that Jackson writes under the JSON key key; the accessors use the lowercase
 * names setkey and getkey.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class InvitedCustomersRequest {

    @JsonProperty("key")
    public String key;

    public void setkey(String key) {
        this.key = key;
    }

    public String getkey() {
        return key;
    }

}
