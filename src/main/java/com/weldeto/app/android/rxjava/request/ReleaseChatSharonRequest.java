/*
 * Builds the body for creating a session from a chat. The caller fills an Info with the session's
 * details through its setters, attaches it with setInfo and sets customerId beside it. The JSON
 * therefore nests the details under "info" while customerId stays at the top level. Any field left
 * unset stays null, except the int, which holds 0, and the boolean, which holds false.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST sharon/v2/add_from_chat (创建对话放课; and 1 other call).
 */
public class ReleaseChatSharonRequest {
    @JsonProperty("info")
    public Info info;
    @JsonProperty("customerId")
    public String customerId;

    /**
     * Session details that are sent under "info". The class is static, so it can be built without
     * an outer request, but it is sent only once it is passed to setInfo.
     */
    public static class Info {
        @JsonProperty("id")
        public String id;
        @JsonProperty("name")
        public String name;
        @JsonProperty("imageUrl")
        public String imageUrl;
        @JsonProperty("introduction")
        public String introduction;
        @JsonProperty("liveTime")
        public String liveTime;
        @JsonProperty("price")
        public String price;
        @JsonProperty("coinType")
        public String coinType;
        @JsonProperty("access")
        public String access;
        /**
         * An int, so a genre that is never set holds 0 and cannot be told apart from an explicit
         * 0.
         */
        @JsonProperty("showGenre")
        public int showGenre;
        /**
         * The setter stores the caller's list itself, so changes made to that list before
         * serialization show up in the body.
         */
        @JsonProperty("searchLabelIds")
        public List<String> searchLabelIds;
        /**
         * A primitive boolean, so it stays false unless setPublicBenefit(true) is called.
         */
        @JsonProperty("publicBenefit")
        public boolean publicBenefit;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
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

        public void setShowGenre(int showGenre) {
            this.showGenre = showGenre;
        }

        public void setSearchLabelIds(List<String> searchLabelIds) {
            this.searchLabelIds = searchLabelIds;
        }

        public void setPublicBenefit(boolean publicBenefit) {
            this.publicBenefit = publicBenefit;
        }
    }

    /**
     * Returns the attached Info, which is null until setInfo is called.
     */
    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
