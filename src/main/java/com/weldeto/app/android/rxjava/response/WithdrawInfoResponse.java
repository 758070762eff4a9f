/*
 * Decodes a reply whose data holds two amounts and the last account details (a nickname and a
 * phone number), all read-only once filled.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Withdrawal quota, cash and the bound account.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WithdrawInfoResponse {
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
         * quota and cash are doubles and read 0.0 when absent, which looks the same as a sent
         * zero.
         */
        private double quota;
        private double cash;
        /**
         * Null when no lastInfo object is sent, so the nickname and phone must be read behind a
         * null check.
         */
        private LastInfoBean lastInfo;

        public double getQuota() {
            return quota;
        }

        public double getCash() {
            return cash;
        }

        public LastInfoBean getLastInfo() {
            return lastInfo;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LastInfoBean {
            private String nickName;
            private String cellphone;

            public String getNickName() {
                return nickName;
            }

            public String getCellphone() {
                return cellphone;
            }
        }
    }
}
