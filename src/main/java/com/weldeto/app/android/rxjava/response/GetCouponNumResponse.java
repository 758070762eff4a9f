/*
 * Holds the reply to a coupon count query: code and message at the top, with data giving the
 * count, an id and a type name. Jackson fills the private fields through their getters and skips
 * unknown keys.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * How many coupons of a type the user holds (coupon/num) and the one to use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCouponNumResponse {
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
         * Stays 0 when the reply has no num key.
         */
        private int num;
        private String id;
        private String typeName;

        public int getNum() {
            return num;
        }

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
