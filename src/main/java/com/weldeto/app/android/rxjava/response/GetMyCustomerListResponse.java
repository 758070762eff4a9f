/*
 * Parses one page of customers: data wraps an items list, each item giving a user's picture, name,
 * the item bought, a cellphone number and a list of role Strings. Every field is a String or list
 * and stays null when its key is absent. Unknown keys are skipped at all levels.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the people who bought from the coach (user/info/customer).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetMyCustomerListResponse {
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
            private String userImageUrl;
            private String userName;
            private String itemName;
            /**
             * Kept as a String, so any leading zeros or a + prefix survive parsing.
             */
            private String userCellphone;
            /**
             * A list of Strings, null if absent; roles are not interpreted here.
             */
            private List<String> roles;

            public String getUserImageUrl() {
                return userImageUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getItemName() {
                return itemName;
            }

            public String getUserCellphone() {
                return userCellphone;
            }

            public List<String> getRoles() {
                return roles;
            }
        }
    }
}
