/*
 * Parses a page of reward records, where data wraps items and each item has a money amount, a name
 * and an image URL; undeclared keys are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of rewards given in a space.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardRecordResponse {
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
         * Records in JSON order; null rather than empty when the items key is absent.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            /**
             * Amount kept as text, so a sum across items needs each string parsed first.
             */
            private String money;
            private String name;
            private String imageUrl;

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
