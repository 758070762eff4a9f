/*
 * Jackson request body carrying one day value as a string, the same shape as GetDailyListRequest.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetMianDailyListRequest {
    @JsonProperty("day")
    public String day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
