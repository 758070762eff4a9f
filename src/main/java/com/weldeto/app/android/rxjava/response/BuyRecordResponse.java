/*
 * Parses a paged purchase history. The envelope wraps data, whose items are flat purchase rows
 * with a coach name, image, prices and tags. All nested beans skip unknown keys and expose getters
 * only, so the object is read-only after Jackson fills it.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the user's purchases (user/buy_record).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyRecordResponse {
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
            private String coachName;
            private String imageUrl;
            private String id;
            private String name;
            /**
             * Both prices are doubles, so fractional amounts such as 9.9 survive parsing; a
             * missing key leaves 0.0, which looks the same as a free item.
             */
            private double price;
            private double vipPrice;
            /**
             * Stays 0 when the key is absent, and these beans do not interpret its values.
             */
            private int coinType;
            /**
             * Each tag keeps both id and name, unlike the name-only tag beans in other responses.
             */
            private List<Tags> tags;

            public String getCoachName() {
                return coachName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public List<Tags> getTags() {
                return tags;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Tags {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
