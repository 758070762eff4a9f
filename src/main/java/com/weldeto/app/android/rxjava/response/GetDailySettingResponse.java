/*
 * Holds the calendar-setting reply, whose data carries one flag, isCanSaveCalendar, read through a
 * getter that keeps the JSON key name.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user's calendar setting (common/v2/get_setting).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetDailySettingResponse {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private boolean isCanSaveCalendar;

        /**
         * Jackson strips the leading is from isIsCanSaveCalendar to get the property
         * isCanSaveCalendar, matching the field and the JSON key; renaming the getter would change
         * the key it binds.
         */
        public boolean isIsCanSaveCalendar() {
            return isCanSaveCalendar;
        }
    }
}
