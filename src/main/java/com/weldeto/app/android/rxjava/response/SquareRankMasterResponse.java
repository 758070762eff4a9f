/*
 * Decodes one page of the master ranking: data holds items, each a user with a rank and income
 * totals. The item's user reuses GroundInfoResponse's AttachBean for attach, while
 * SquareRankMasterInfoResponse declares its own, so the two level shapes live in different places
 * and can drift apart.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of the square master ranking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquareRankMasterResponse {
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
         * Null when the page has no items key.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private UserBean user;
            private double incomeTotal;
            /**
             * A String, like the rank in the single-master reply; the incomes beside it are
             * doubles and read 0.0 when absent.
             */
            private String rank;
            private double incomeFeedback;
            private double incomeCoach;

            public UserBean getUser() {
                return user;
            }

            public double getIncomeTotal() {
                return incomeTotal;
            }

            public String getRank() {
                return rank;
            }

            public double getIncomeFeedback() {
                return incomeFeedback;
            }

            public double getIncomeCoach() {
                return incomeCoach;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UserBean {
                /** The user's coach levels; DateManager makes the level tag from them. */
                private GroundInfoResponse.DataBean.UserBean.AttachBean attach;

                public GroundInfoResponse.DataBean.UserBean.AttachBean getAttach() {
                    return attach;
                }

                /**
                 * Declared after attach; Jackson matches by key name, so the order has no effect.
                 */
                private String id;
                private String name;
                private String imageUrl;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
