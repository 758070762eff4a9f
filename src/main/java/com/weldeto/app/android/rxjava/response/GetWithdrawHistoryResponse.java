/*
 * Decodes one page of withdrawal records: the top object carries code, message and data, and data
 * holds the item list. Each item gives a type, a date, an amount and a status. Unknown keys are
 * ignored at all three levels.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of withdrawal records.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetWithdrawHistoryResponse {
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
            private int type;
            private String date;
            /**
             * Kept as the reply's text, so this class does no numeric conversion or rounding on
             * the amount.
             */
            private String money;
            private int status;

            public int getType() {
                return type;
            }

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
