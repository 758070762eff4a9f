/*
 * Binds the envelope whose data holds one price and one end date. A null data means the payload
 * was absent, so check it before reading either value.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The VIP price and the current membership's end date (pay/vipPirce); endDate is empty when not a member.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyVipResponse {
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
        private double price;
        /**
         * Kept as unparsed text, so any date comparison needs the caller to parse it first.
         */
        private String endDate;

        public double getPrice() {
            return price;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
