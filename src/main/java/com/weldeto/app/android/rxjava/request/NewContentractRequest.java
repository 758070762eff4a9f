/*
 * Builds a nested JSON payload: a customerId at the top level and a data object holding start and
 * end strings, two rates, a minute count, a cost and a list of target strings. Callers fill a
 * DataBean through its setters and attach it with setData before serialization; until then data is
 * null.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class NewContentractRequest {

    @JsonProperty("customerId")
    public String customerId;

    /**
     * Null until setData is called, so a request built without it carries no nested object values.
     */
    @JsonProperty("data")
    public DataBean data;

    public String getCustomerId() {
        return customerId;
    }

    public DataBean getData() {
        return data;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested object written under the data key; each field maps to the JSON key named in its
     * annotation.
     */
    public static class DataBean {
        @JsonProperty("startAt")
        public String startAt;
        @JsonProperty("endAt")
        public String endAt;
        /**
         * The three counts and cost are primitives, so any not set default to 0 and 0.0 rather
         * than null.
         */
        @JsonProperty("rateWeek")
        public int rateWeek;
        @JsonProperty("rateMonth")
        public int rateMonth;
        @JsonProperty("lastMinute")
        public int lastMinute;
        /**
         * Stored as a double, so cost accepts fractional values such as 12.5.
         */
        @JsonProperty("cost")
        public double cost;
        /**
         * Starts as an empty ArrayList, so a fresh DataBean yields an empty targets list rather
         * than null, and callers can add to getTargets() directly.
         */
        @JsonProperty("targets")
        public List<String> targets = new ArrayList<>();

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }

        public void setRateWeek(int rateWeek) {
            this.rateWeek = rateWeek;
        }

        public void setRateMonth(int rateMonth) {
            this.rateMonth = rateMonth;
        }

        public void setLastMinute(int lastMinute) {
            this.lastMinute = lastMinute;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show up here,
         * and passing null replaces the empty default.
         */
        public void setTargets(List<String> targets) {
            this.targets = targets;
        }

        public String getStartAt() {
            return startAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public int getRateWeek() {
            return rateWeek;
        }

        public int getRateMonth() {
            return rateMonth;
        }

        public int getLastMinute() {
            return lastMinute;
        }

        public double getCost() {
            return cost;
        }

        public List<String> getTargets() {
            return targets;
        }
    }
}
