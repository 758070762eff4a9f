/*
 * Holds one customerId string that Jackson writes under the JSON key customerId; it stays null
 * until the setter is called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PosterRequst
{
   @JsonProperty("customerId")
    public String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }


}
