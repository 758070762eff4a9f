/*
 * Decodes a reply whose data holds a list of price rows, each an amount and a price kept as
 * strings.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Translation prices.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TranslateInfoResponse {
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
         * Null when the prices key is missing.
         */
        private List<PricesBean> prices;

        public List<PricesBean> getPrices() {
            return prices;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PricesBean {
            /**
             * Both values stay Strings, so any arithmetic needs parsing by the caller, and each is
             * null when its key is absent.
             */
            private String amount;
            private String price;

            public String getAmount() {
                return amount;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
