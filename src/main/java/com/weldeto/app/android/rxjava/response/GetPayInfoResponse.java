/*
 * Holds the payment-info reply: data carries the amount to pay, a title, the user's coin and
 * balance, a coin type and an original amount.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What a payment costs and what the user holds (pay/payInfo).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPayInfoResponse {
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
         * Money, coin and balance are doubles, 0.0 when absent, so a missing amount reads as free.
         */
        private double money;
        private String title;
        private double userCoin;
        private double userBalance;
        private int coinType;
        /**
         * A String, unlike the double money, so the original amount comes back as text as sent.
         */
        private String originalMoney;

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

        public int getCoinType() {
            return coinType;
        }

        public String getOriginalMoney() {
            return originalMoney;
        }
    }
}
