/*
 * Jackson request body with one flag whose JSON key is fixed by the annotation as
 * isCanSaveCalendar; as a primitive, it is false until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetDailySettingRequest {

    @JsonProperty("isCanSaveCalendar")
    public boolean isCanSaveCalendar;

    public boolean getCanSaveCalendar() {
        return isCanSaveCalendar;
    }

    public void setCanSaveCalendar(boolean canSaveCalendar) {
        isCanSaveCalendar = canSaveCalendar;
    }
}
