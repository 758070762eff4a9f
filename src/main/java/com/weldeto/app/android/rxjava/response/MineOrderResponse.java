/*
 * Binds one page of wallet flow records from JSON: the wrapper's code and message surround a
 * DataBean whose items list holds one ItemsBean per record, each with an optional ContentBean
 * naming a coach, a name and an image. Unknown properties are ignored at every level, and absent
 * ones keep Java defaults.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of wallet flow records.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MineOrderResponse {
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
         * items is null when the page body omits it, so an empty page may arrive as null rather
         * than as an empty list.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private String id;
            /**
             * itemType and coinType are plain ints whose meaning the server sets; an absent value
             * reads as 0.
             */
            private int itemType;
            private String date;
            /**
             * money is a double, so a JSON value of 12.5 keeps its fraction.
             */
            private double money;
            private int coinType;
            private String title;
            /**
             * content is null for records that send none.
             */
            private ContentBean content;

            public String getId() {
                return id;
            }

            public int getItemType() {
                return itemType;
            }

            public String getDate() {
                return date;
            }

            public double getMoney() {
                return money;
            }

            public int getCoinType() {
                return coinType;
            }

            public String getTitle() {
                return title;
            }

            public ContentBean getContent() {
                return content;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ContentBean {
                private String coach;
                private String name;
                private String imageUrl;

                public String getCoach() {
                    return coach;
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
}
