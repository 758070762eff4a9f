/*
 * Jackson request body pairing a sharon id with a secret key string under the keys sharonId and
 * secretKey; both fields are public, so callers may assign them directly instead of using the
 * setters.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckSecretKeyRequest {

    /**
     * sharonId : string
     * secretKey : string
     */

    @JsonProperty("sharonId")
    public String sharonId;
    @JsonProperty("secretKey")
    public String secretKey;

    public String getSharonId() {
        return sharonId;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }


}
