/*
 * Gathers the details of a session to publish as flat top-level keys plus two separate label
 * lists. Unlike ReleaseChatSharonRequest, there is no nested info object, so every value sits at
 * the top of the JSON. The string fields stay null until their setters run.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST sharon/newSharon (发布放课; and 1 other call).
 */
public class ReleaseOnlineSharonRequest {
    @JsonProperty("name")
    public String name;
    @JsonProperty("price")
    public String price;
    @JsonProperty("coinType")
    public String coinType;
    @JsonProperty("access")
    public String access;
    /**
     * Both mediaType and showGenre are ints, so each holds 0 when never set.
     */
    @JsonProperty("mediaType")
    public int mediaType;
    @JsonProperty("introduction")
    public String introduction;
    @JsonProperty("liveTime")
    public String liveTime;
    @JsonProperty("showGenre")
    public int showGenre;
    /**
     * searchLabelIds and labelIds are independent lists. Setting one leaves the other null, and
     * each setter keeps the caller's list rather than a copy.
     */
    @JsonProperty("searchLabelIds")
    public List<String> searchLabelIds;
    @JsonProperty("imageUrl")
    public String imageUrl;
    @JsonProperty("id")
    public String id;
    @JsonProperty("labelIds")
    public List<String> labelIds;

    /**
     * getName and getLiveTime read back what the setters stored, and return null until those
     * setters are called.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setShowGenre(int showGenre) {
        this.showGenre = showGenre;
    }

    public void setSearchLabelIds(List<String> searchLabelIds) {
        this.searchLabelIds = searchLabelIds;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }
}
