/*
 * Holds one day string that Jackson writes under the JSON key day; its format is whatever the
 * caller passes.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SquareDailyListRequest {
    @JsonProperty("day")
    public String day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
