/*
 * Maps the popular coach list reply as data.items, where each item is a coach summary. A summary
 * has an image, a name, a signature, two prices, a salon count as text, an online status int,
 * labels, and both a coach id and a user id. Jackson fills private fields through getter-derived
 * names and drops unknown keys.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The popular coaches (coach/coachHotList).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCoachHotListResponse {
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
            /**
             * The getter isIsPublicBenefit keeps the JSON key isPublicBenefit bound, and a missing
             * key reads as false.
             */
            private boolean isPublicBenefit;
            private String imageUrl;
            private String name;
            private String signature;
            /**
             * price and vipPrice are separate doubles; neither is worked out from the other here,
             * and both read 0.0 when absent.
             */
            private double price;
            private double vipPrice;
            private String salonNum;
            private int onlineStatus;
            private String userId;
            private List<String> labels;
            /**
             * id and userId are separate values from the JSON, and this class never links one to
             * the other.
             */
            private String id;

            public boolean isIsPublicBenefit() {
                return isPublicBenefit;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public String getSignature() {
                return signature;
            }

            public double getPrice() {
                return price;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public String getSalonNum() {
                return salonNum;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public String getUserId() {
                return userId;
            }

            public List<String> getLabels() {
                return labels;
            }

            public String getId() {
                return id;
            }
        }
    }
}
