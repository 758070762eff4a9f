/*
 * Parses one page of the coach's salons: data wraps an items list, and each item holds an info
 * block with an image URL, name and id, plus a live time String. Jackson binds each private field
 * through its getter and skips unknown keys at all levels.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the coach's salons to pick for public-benefit coaching (public_benefit/sharons).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSelectSharonResponse {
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
         * Null when the page has no items key.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            /**
             * Null when an item lacks info, so getInfo().getName() would throw for such an item.
             */
            private InfoBean info;
            private String liveTime;

            public InfoBean getInfo() {
                return info;
            }

            public String getLiveTime() {
                return liveTime;
            }

            /**
             * Holds only image URL, name and id; other info keys are dropped.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class InfoBean {
                private String imageUrl;
                private String name;
                private String id;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
