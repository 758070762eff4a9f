/*
 * Parses a page of mixed results into one flat item type. Each item carries an object name, image,
 * coach, prices, tags, and a numeric objectType and objectId that identify what it points to.
 * Because different kinds share one bean, any field a kind does not send stays at its default: 0
 * for ints and null for strings and lists.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of salons, courses or offline courses found by label or search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassifyContentResponse {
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
            private String objectImageUrl;
            private String objectName;
            private String coachName;
            /**
             * All four prices are ints here, while other responses use double for the same kind of
             * amount, so watch the types when sharing display code.
             */
            private int price;
            private int coinType;
            private int vipPrice;
            private int activityPrice;
            private List<TagsBean> tags;
            /**
             * A missing key leaves 0, so an item without objectType cannot be told apart from one
             * whose type is 0.
             */
            private int objectType;
            private String objectId;
            private int status;
            /**
             * liveTime and buyNum stay as server text, and buyNum needs parsing before it is used
             * as a number.
             */
            private String liveTime;
            private String buyNum;

            public String getObjectImageUrl() {
                return objectImageUrl;
            }

            public String getObjectName() {
                return objectName;
            }

            public String getCoachName() {
                return coachName;
            }

            public int getPrice() {
                return price;
            }

            public int getCoinType() {
                return coinType;
            }

            public int getVipPrice() {
                return vipPrice;
            }

            public int getActivityPrice() {
                return activityPrice;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public int getObjectType() {
                return objectType;
            }

            public String getObjectId() {
                return objectId;
            }

            public int getStatus() {
                return status;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public String getBuyNum() {
                return buyNum;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class TagsBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
