/*
 * Parses a page of clients. Its data holds the items plus a totalElement string, and each item
 * wraps a user together with the accept and num integers. Unknown keys are ignored everywhere, and
 * missing ints default to 0.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the coach's clients (my_customer/page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientResponse {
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
        /**
         * A string, not a number: parse it before any arithmetic, and expect null when the key is
         * absent.
         */
        private String totalElement;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getTotalElement() {
            return totalElement;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            /**
             * Both ints fall back to 0 when the JSON omits them, so a 0 cannot be told apart from
             * a missing value.
             */
            private int accept;
            /**
             * A null user means the item carries no id, name or image to show.
             */
            private UserBean user;
            private int num;

            public int getAccept() {
                return accept;
            }

            public UserBean getUser() {
                return user;
            }

            public int getNum() {
                return num;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UserBean {
                private String id;
                private String imageUrl;
                private String name;

                public String getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
