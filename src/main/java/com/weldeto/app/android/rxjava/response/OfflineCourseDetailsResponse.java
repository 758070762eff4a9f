/*
 * Binds one offline course from JSON: a code and message wrapper around a DataBean with identity,
 * a paid flag, three prices, media addresses, a seat limit and a nested AudiencesBean total.
 * Unknown properties are ignored at both levels, and missing ones keep Java defaults, so an absent
 * price reads as 0.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Details of an offline course with its prices and audience count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineCourseDetailsResponse {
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
        private String id;
        private String coachId;
        /**
         * paid is false both when the server says so and when the key is missing.
         */
        private boolean paid;
        /**
         * activityPrice, price and vipPrice are separate ints; nothing here chooses among them, so
         * the caller decides which one to show.
         */
        private int activityPrice;
        private int price;
        private int vipPrice;
        private String introduction;
        private String imageUrl;
        private String name;
        private String videoUrl;
        /**
         * audiences is null when absent, so call getTotalNum only after checking it.
         */
        private AudiencesBean audiences;
        /**
         * limitNum reads 0 when the key is absent, the same as an explicit 0.
         */
        private int limitNum;
        private int coinType;

        public String getId() {
            return id;
        }

        public String getCoachId() {
            return coachId;
        }

        public boolean isPaid() {
            return paid;
        }

        public int getActivityPrice() {
            return activityPrice;
        }

        public int getPrice() {
            return price;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public AudiencesBean getAudiences() {
            return audiences;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public int getCoinType() {
            return coinType;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AudiencesBean {
            private int totalNum;

            public int getTotalNum() {
                return totalNum;
            }
        }
    }
}
