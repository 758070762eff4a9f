/*
 * Jackson request body that pairs an id with a block of contract terms. The outer class stores its
 * data as NewContentractRequest.DataBean. The nested DataBean declared here is a separate type
 * with matching fields, and getData does not return it.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ContractDetailsModifyRequest {

    @JsonProperty("id")
    public String id;
    @JsonProperty("data")
    public NewContentractRequest.DataBean data;

    /**
     * Reads the field serialised as id; the accessor pair is named for a customer id, but the JSON
     * key stays id.
     */
    public String getCustomerId() {
        return id;
    }

    public NewContentractRequest.DataBean getData() {
        return data;
    }

    public void setCustomerId(String id) {
        this.id = id;
    }

    public void setData(NewContentractRequest.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @JsonProperty("startAt")
        public String startAt;
        @JsonProperty("endAt")
        public String endAt;
        /**
         * The rate, minute and cost fields are primitives, so they hold 0 or 0.0 until set and can
         * never be null.
         */
        @JsonProperty("rateWeek")
        public int rateWeek;
        @JsonProperty("rateMonth")
        public int rateMonth;
        @JsonProperty("lastMinute")
        public int lastMinute;
        @JsonProperty("cost")
        public double cost;
        /**
         * Starts as an empty list, so getTargets returns a list that can be added to, unless
         * setTargets replaces it, possibly with null.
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
