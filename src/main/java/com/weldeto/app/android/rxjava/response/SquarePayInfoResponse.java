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
        private int money;
        private String title;
        private int userCoin;
        private int userBalance;

        public int getCoinType() {
            return coinType;
        }

        public int getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public int getUserCoin() {
            return userCoin;
        }

        public int getUserBalance() {
            return userBalance;
        }
    }
}
