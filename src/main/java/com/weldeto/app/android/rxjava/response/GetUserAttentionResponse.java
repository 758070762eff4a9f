/*
 * Binds one page of followed users into code, message and data.items, each item holding the user's
 * id, name, avatar address, date and two follow flags. Unknown keys are skipped at every level,
 * and only isFan can be changed after parsing.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of the users a user follows.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUserAttentionResponse {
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
             * The getter isIsFollow gives the property name isFollow, so the JSON key isFollow
             * fills this field. It is false when absent.
             */
            private boolean isFollow;
            private String userId;
            private String userName;
            private String date;
            private String userImageUrl;
            private boolean isFan;

            public boolean isIsFollow() {
                return isFollow;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getDate() {
                return date;
            }

            public String getUserImageUrl() {
                return userImageUrl;
            }

            public boolean isIsFan() {
                return isFan;
            }

            /**
             * Edits only this parsed item. Because setIsFan exists, Jackson binds the isFan key
             * through this setter.
             */
            public void setIsFan(boolean isFan) {
                this.isFan = isFan;
            }
        }
    }
}
