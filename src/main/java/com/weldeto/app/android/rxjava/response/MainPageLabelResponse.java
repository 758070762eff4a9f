/*
 * Decodes one page of a user's main-page content under a label: code, message and data with a list
 * of items. One item type holds every field an entry may carry: price, vipPrice, liveTime and
 * coinType, along with content, date, likeNum, like and replyNum. Any field that an entry's JSON
 * lacks keeps its default: null, 0, 0.0 or false. Unknown keys are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of a user's main-page content under a label.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainPageLabelResponse {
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
             * audienceNum is text, not a number, unlike likeNum and replyNum.
             */
            private String audienceNum;
            private String coachName;
            private String imageUrl;
            private String id;
            private String name;
            /**
             * Prices are doubles; a missing price or vipPrice reads as 0.0, the same as a 0 that
             * was sent.
             */
            private double price;
            private double vipPrice;
            private int status;
            private String liveTime;
            /**
             * An int code that reads as 0 when missing.
             */
            private int coinType;
            private int likeNum;
            // called as getLike()
            private boolean like;
            private String content;
            private String date;
            private String userId;
            private String userName;
            private int replyNum;

            public String getAudienceNum() {
                return audienceNum;
            }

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

            public int getStatus() {
                return status;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public int getCoinType() {
                return coinType;
            }

            public int getLikeNum() {
                return likeNum;
            }

            /**
             * For a boolean field named like, this getter name still gives the bean property like,
             * so the JSON key like maps here.
             */
            public boolean getLike() {
                return like;
            }

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public int getReplyNum() {
                return replyNum;
            }
        }
    }
}
