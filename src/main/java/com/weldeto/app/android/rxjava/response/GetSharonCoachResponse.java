/*
 * Parses a coach's salon list: data wraps an items list, each item holding image, name, id, live
 * time, audience count, status codes, access, prices and coin type. Jackson binds each private
 * field through its getter and skips unknown keys. Missing ints and doubles read as 0, and missing
 * Strings as null.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A coach's salons (sharon/{coachId}/list), as the coach studio list shows them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSharonCoachResponse {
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
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private String imageUrl;
            /**
             * A String, not an int, so the count arrives as text.
             */
            private String audienceNum;
            private String name;
            /**
             * reportStatus, status and access are ints passed through as sent; no values are
             * interpreted here.
             */
            private int reportStatus;
            private int status;
            private String liveTime;
            private int access;
            /**
             * Prices here are doubles, unlike the int prices in GetCourseDetailsResponse, so a
             * fractional price is kept.
             */
            private double price;
            private double vipPrice;
            private int coinType;
            private String id;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getAudienceNum() {
                return audienceNum;
            }

            public String getName() {
                return name;
            }

            public int getReportStatus() {
                return reportStatus;
            }

            public int getStatus() {
                return status;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public int getAccess() {
                return access;
            }

            public double getPrice() {
                return price;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public int getCoinType() {
                return coinType;
            }

            public String getId() {
                return id;
            }
        }
    }
}
