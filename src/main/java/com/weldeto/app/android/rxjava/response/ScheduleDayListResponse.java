/*
 * Parses the slots of one day, where data is a list whose entries carry three flags plus startAt
 * and endAt as strings; undeclared keys are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Appointment slots of one day.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleDayListResponse {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Jackson derives the property name from isIsMine by dropping the is prefix, so it binds
         * the JSON key isMine. The same holds for isEmpty and isExpired. Absent flags read as
         * false.
         */
        private boolean isMine;
        private boolean isEmpty;
        private boolean isExpired;
        /**
         * Start and end stay as server text, so ordering or overlap checks need parsing first.
         */
        private String startAt;
        private String endAt;

        public boolean isIsMine() {
            return isMine;
        }

        public boolean isIsEmpty() {
            return isEmpty;
        }

        public boolean isIsExpired() {
            return isExpired;
        }

        public String getStartAt() {
            return startAt;
        }

        public String getEndAt() {
            return endAt;
        }
    }
}
