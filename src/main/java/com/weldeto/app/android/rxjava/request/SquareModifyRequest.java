/*
 * Carries the full set of editable square fields as flat keys, with labels sent two ways. labelIds
 * holds bare id strings, while labels holds objects with an id and a name. The two lists are
 * independent, so nothing here keeps them matching, and each setter stores the caller's list as
 * given.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST square/modify (修改广场).
 */
public class SquareModifyRequest {
    @JsonProperty("imageUrl")
    public String imageUrl;
    @JsonProperty("id")
    public String id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("introduction")
    public String introduction;
    @JsonProperty("liveTime")
    public String liveTime;
    /**
     * showGenre and role are ints, so both hold 0 when never set, and that value is
     * indistinguishable from an explicit 0.
     */
    @JsonProperty("showGenre")
    public int showGenre;
    @JsonProperty("price")
    public String price;
    @JsonProperty("coinType")
    public String coinType;
    @JsonProperty("role")
    public int role;
    @JsonProperty("labelIds")
    public List<String> labelIds;
    @JsonProperty("labels")
    public List<Labels> labels;

    /**
     * The object form of a label, which serializes with an "id" and a "name" key. Both fields stay
     * null until set.
     */
    public static class Labels {
        @JsonProperty("id")
        public String id;
        @JsonProperty("name")
        public String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setShowGenre(int showGenre) {
        this.showGenre = showGenre;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public void setLabels(List<Labels> labels) {
        this.labels = labels;
    }
}
