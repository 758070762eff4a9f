/*
 * Parses one contract view as data holding a customer (name and image URL) and a contract whose
 * dates, rates, cost and lastMinute all stay strings, plus a list of target strings. The classes
 * only read what Jackson set, with no setters.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One contract with its client (my_customer/contract/info_page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractDetailsInfoRespone {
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
        private CustomerBean customer;
        /**
         * customer and contract are parsed independently, so either can be null while the other is
         * set.
         */
        private ContractBean contract;

        public CustomerBean getCustomer() {
            return customer;
        }

        public ContractBean getContract() {
            return contract;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CustomerBean {
            private String imageUrl;
            private String name;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ContractBean {
            /**
             * startAt and endAt are strings as sent; nothing here parses them or checks that the
             * start comes before the end.
             */
            private String startAt;
            private String endAt;
            /**
             * Numeric-looking values are strings, so compare them only after parsing, because as
             * strings "9" sorts after "10".
             */
            private String rateWeek;
            private String cost;
            private String lastMinute;
            private String rateMonth;
            /**
             * targets is null when missing, not empty.
             */
            private List<String> targets;

            public String getStartAt() {
                return startAt;
            }

            public String getEndAt() {
                return endAt;
            }

            public String getRateWeek() {
                return rateWeek;
            }

            public String getCost() {
                return cost;
            }

            public String getLastMinute() {
                return lastMinute;
            }

            public String getRateMonth() {
                return rateMonth;
            }

            public List<String> getTargets() {
                return targets;
            }
        }
    }
}
