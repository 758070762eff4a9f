/*
 * Jackson request body with one typeId string, written under the key typeId.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetCouponNumRequest {
    @JsonProperty("typeId")
    public String typeId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
