/*
 * Parses the usable coupon types as a list in data, keeping only each entry's id; any other keys
 * in an entry are dropped.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The coupon types usable on an item (coupon/types/use).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponTypeResponse {
    private int code;
    private String message;
    /**
     * data is null when the key is missing, which differs from an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
