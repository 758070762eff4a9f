/*
 * Parses one page of given coupons: data wraps an items list, each item describing one coupon with
 * its code, status, rules, discount, dates and the receiving user's name and picture. Jackson
 * binds each private field through its getter and skips unknown keys at every level. Dates such as
 * useAt, expireAt and givenTime stay as raw Strings; nothing here parses them.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the coupons the user has given (coupon/page/give).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetGiveCouponListResponse {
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
        /**
         * Null when the page has no items key; an empty page from the server gives an empty list.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private String id;
            /**
             * The coupon's own code, a String, unrelated to the int reply code at the top level.
             */
            private String code;
            /**
             * An int status, 0 when absent; the values are not interpreted here.
             */
            private int status;
            private String useAt;
            private String typeName;
            /**
             * useScope and useRule are plain ints passed through unchanged from the reply.
             */
            private int useScope;
            private int useRule;
            /**
             * A double, so a discount such as 8.5 keeps its fraction.
             */
            private double discount;
            private String title;
            private String description;
            private String objectId;
            private String expireAt;
            private String givenTime;
            private String typeId;
            /**
             * Read through isHasGiven, which Jackson maps to the key hasGiven.
             */
            private boolean hasGiven;
            private String userImageUrl;
            private String userName;
            /**
             * A raw String, passed through as sent.
             */
            private String typeTail;

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public int getStatus() {
                return status;
            }

            public String getUseAt() {
                return useAt;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getUseScope() {
                return useScope;
            }

            public int getUseRule() {
                return useRule;
            }

            public double getDiscount() {
                return discount;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getObjectId() {
                return objectId;
            }

            public String getExpireAt() {
                return expireAt;
            }

            public String getGivenTime() {
                return givenTime;
            }

            public String getTypeId() {
                return typeId;
            }

            public boolean isHasGiven() {
                return hasGiven;
            }

            public String getUserImageUrl() {
                return userImageUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getTypeTail() {
                return typeTail;
            }
        }
    }
}
