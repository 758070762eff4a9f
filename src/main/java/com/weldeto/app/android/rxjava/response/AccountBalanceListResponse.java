/*
 * Maps the wallet page reply. The envelope's code and message wrap a data object that holds the
 * totals, a list of bill types and a result with the bill items. Every class skips unknown JSON
 * keys and exposes only getters, so values come from parsing and are read-only afterwards.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Wallet page (wallet/all/list): balances and incomes, the bill types and a page of bill entries.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountBalanceListResponse {
    private int code;
    private String message;
    /**
     * Null when the reply has no data key, and in that case no balance or item can be read.
     */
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
         * All amounts are doubles, so a missing key reads as 0.0, and a value such as 0.1 carries
         * binary rounding when used in arithmetic.
         */
        private double balance;
        private double waitCash;
        private double todayCoinIncome;
        private double coinBalance;
        private double totalCoinIncome;
        private double todayIncome;
        private double cash;
        private double totalIncome;
        /**
         * Bill types as name and id pairs. The list is null when the key is absent.
         */
        private List<TypesBean> types;
        /**
         * Wraps the items in their own object, which matches a nested result.items path in the
         * JSON.
         */
        private ResultBean result;

        public double getBalance() {
            return balance;
        }

        public double getWaitCash() {
            return waitCash;
        }

        public double getTodayCoinIncome() {
            return todayCoinIncome;
        }

        public double getCoinBalance() {
            return coinBalance;
        }

        public double getTotalCoinIncome() {
            return totalCoinIncome;
        }

        public double getTodayIncome() {
            return todayIncome;
        }

        public double getCash() {
            return cash;
        }

        public double getTotalIncome() {
            return totalIncome;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        public ResultBean getResult() {
            return result;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TypesBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ResultBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsBean {
                /**
                 * waterType is an int that reads 0 when absent. type is a separate string key, and
                 * neither is derived from the other.
                 */
                private int waterType;
                private double coinBean;
                private double money;
                /**
                 * The date is kept as the raw string from the server, and no parsing happens here.
                 */
                private String date;
                private String id;
                private String type;

                public int getWaterType() {
                    return waterType;
                }

                public double getCoinBean() {
                    return coinBean;
                }

                public double getMoney() {
                    return money;
                }

                public String getDate() {
                    return date;
                }

                public String getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
