/*
 * JSON body naming an object by objectType and objectId; both are Strings, stored as passed and
 * null until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST pay/sign (支付签名).
 */
public class PaySignRequest {
    @JsonProperty("objectType")
    public String objectType;
    @JsonProperty("objectId")
    public String objectId;

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
