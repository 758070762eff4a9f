/*
 * Jackson request body pairing a sharon id with a second id under the keys sharonId and id; both
 * are strings and stay null until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DemandSpaceRequst {
    @JsonProperty("sharonId")
    public String sharonId;
    @JsonProperty("id")
    public String id;

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getSharonId() {
        return sharonId;
    }
}
