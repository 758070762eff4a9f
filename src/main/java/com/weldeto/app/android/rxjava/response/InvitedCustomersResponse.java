/*
 * Decodes an invitation reply: code, message and data holding the inviting user's image and name
 * plus an accept value. Unknown keys are ignored at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An invitation to become a coach's customer, and whether it was accepted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InvitedCustomersResponse {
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
        private UserBean user;
        /**
         * An int rather than a boolean, so it can hold more than two values; a missing key reads
         * as 0, the same as a 0 that was sent.
         */
        private int accept;

        public UserBean getUser() {
            return user;
        }

        public int getAccept() {
            return accept;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserBean {
            private String imageUrl;
            private String name;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }
        }
    }
}
