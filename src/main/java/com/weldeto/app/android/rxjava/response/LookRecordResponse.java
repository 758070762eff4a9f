/*
 * Decodes one page of translation records: code, message and data with a list of items. Each item
 * holds a title, a record time and two nested objects, balance and amount, each with a textual
 * hour amount. Unknown keys are ignored at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of translation records.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LookRecordResponse {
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
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            /**
             * BalanceBean and AmountBean both carry amountHourStr but are separate classes, and
             * only AmountBean also has the integer amountHour.
             */
            private BalanceBean balance;
            private AmountBean amount;
            private String title;
            /**
             * Kept as text; this class does no parsing on it.
             */
            private String recordAt;

            public BalanceBean getBalance() {
                return balance;
            }

            public AmountBean getAmount() {
                return amount;
            }

            public String getTitle() {
                return title;
            }

            public String getRecordAt() {
                return recordAt;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class BalanceBean {
                private String amountHourStr;

                public String getAmountHourStr() {
                    return amountHourStr;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AmountBean {
                private String amountHourStr;
                /**
                 * The numeric amount beside its text form; the two decode separately and are not
                 * checked against each other.
                 */
                private int amountHour;

                public String getAmountHourStr() {
                    return amountHourStr;
                }

                public int getAmountHour() {
                    return amountHour;
                }
            }
        }
    }
}
