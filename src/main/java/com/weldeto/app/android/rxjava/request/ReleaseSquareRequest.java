/*
 * Builds the body for creating a square. The square's details go in a nested Info attached with
 * setInfo, while money and payType sit beside it at the top level. The Info has to be built and
 * attached before the request is sent, because info stays null otherwise.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST square/add_from_android (创建广场).
 */
public class ReleaseSquareRequest {
    @JsonProperty("info")
    public Info info;
    /**
     * A top-level amount that is separate from Info.price. Both are strings, so the text set here
     * is exactly what goes into the JSON.
     */
    @JsonProperty("money")
    public String money;
    @JsonProperty("payType")
    public String payType;

    /**
     * Details sent under "info". The class is static, so it can be built on its own before being
     * attached.
     */
    public static class Info {
        @JsonProperty("name")
        public String name;
        @JsonProperty("imageUrl")
        public String imageUrl;
        @JsonProperty("introduction")
        public String introduction;
        @JsonProperty("liveTime")
        public String liveTime;
        /**
         * showGenre and role are ints, so both hold 0 when their setters are not called.
         */
        @JsonProperty("showGenre")
        public int showGenre;
        @JsonProperty("role")
        public int role;
        @JsonProperty("price")
        public String price;
        @JsonProperty("coinType")
        public String coinType;
        @JsonProperty("labelIds")
        public List<String> labelIds;

        /**
         * getName and getLiveTime return null until the matching setters run.
         */
        public String getName() {
            return name;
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

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        public void setShowGenre(int showGenre) {
            this.showGenre = showGenre;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public void setLabelIds(List<String> labelIds) {
            this.labelIds = labelIds;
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

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
