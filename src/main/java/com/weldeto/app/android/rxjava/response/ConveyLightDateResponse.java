/*
 * Parses the membership offer as one DataBean with id, expiry time, expired flag, price and
 * content text.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "convey lights" membership offer and the user's expiry (pay/convey_lights).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConveyLightDateResponse {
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
        private String id;
        private String expireAt;
        /**
         * Jackson maps isIsExpire to the property isExpire, matching this field; a missing key
         * reads false, the same as not expired, and nothing here checks it against expireAt.
         */
        private boolean isExpire;
        /**
         * originalPrice stays a string as sent.
         */
        private String originalPrice;
        private String content;

        public String getId() {
            return id;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public boolean isIsExpire() {
            return isExpire;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getContent() {
            return content;
        }
    }
}
