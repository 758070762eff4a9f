/*
 * Decodes a reply whose data holds a price, a title, a coin type and the user's coin and balance
 * amounts, all read-only once Jackson fills them.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Price and balances for paying a square.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquarePayInfoResponse {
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
        private int coinType;
        /**
         * money, userCoin and userBalance are doubles, so sums carry binary rounding (for example,
         * 0.1 + 0.2 gives 0.30000000000000004); each reads 0.0 when absent.
         */
        private double money;
        private String title;
        private double userCoin;
        private double userBalance;

        public int getCoinType() {
            return coinType;
        }

        public double getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public double getUserCoin() {
            return userCoin;
        }

        public double getUserBalance() {
            return userBalance;
        }
    }
}
