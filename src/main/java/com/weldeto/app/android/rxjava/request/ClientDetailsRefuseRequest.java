/*
 * Jackson request body with one customerId string, null until it is set through the setter or the
 * public field.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClientDetailsRefuseRequest {
    @JsonProperty("customerId")
    public String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }
}
