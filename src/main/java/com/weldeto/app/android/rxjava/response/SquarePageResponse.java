/*
 * Decodes one page of squares: data holds items, and each item carries its own id, name, times,
 * status and three people (coach, feedback and customer). The three person beans have the same
 * fields, and each reuses GroundInfoResponse's AttachBean for attach, so that type must fit the
 * JSON under every attach key. The item type is also the data of SquarePageSingleResponse, so a
 * change to ItemsBean changes both replies.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of squares.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquarePageResponse {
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
            private String id;
            private String name;
            /**
             * Kept as a long rather than an int, so values above 2147483647 fit; it reads 0 when
             * the key is absent.
             */
            private long appointTime;
            private int appointStatus;
            /**
             * An int, unlike appointTime; it reads 0 both when absent and when sent as 0.
             */
            private int leftTime;
            /**
             * Each of coach, feedback and customer is null when its key is missing, so a caller
             * must check before reading a name or an image.
             */
            private CoachBean coach;
            private FeedbackBean feedback;
            private CustomerBean customer;
            /**
             * Held as a String, so callers show or parse it as sent; null when absent.
             */
            private String buyNum;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public long getAppointTime() {
                return appointTime;
            }

            public int getAppointStatus() {
                return appointStatus;
            }

            public int getLeftTime() {
                return leftTime;
            }

            public CoachBean getCoach() {
                return coach;
            }

            public FeedbackBean getFeedback() {
                return feedback;
            }

            public CustomerBean getCustomer() {
                return customer;
            }

            public String getBuyNum() {
                return buyNum;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CoachBean {
                /** The user's coach levels; DateManager makes the level tag from them. */
                private GroundInfoResponse.DataBean.UserBean.AttachBean attach;

                public GroundInfoResponse.DataBean.UserBean.AttachBean getAttach() {
                    return attach;
                }

                /**
                 * Declared after attach; Jackson matches fields by key name, so declaration order
                 * does not affect decoding.
                 */
                private String imageUrl;
                private String name;
                private String id;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }

            /**
             * Same fields and types as CoachBean, but a separate class, so a new field must be
             * added to each of the three person beans.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class FeedbackBean {
                /** The user's coach levels; DateManager makes the level tag from them. */
                private GroundInfoResponse.DataBean.UserBean.AttachBean attach;

                public GroundInfoResponse.DataBean.UserBean.AttachBean getAttach() {
                    return attach;
                }

                private String imageUrl;
                private String name;
                private String id;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }

            /**
             * A third copy of the CoachBean shape; keep it in step with the other two.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CustomerBean {
                /** The user's coach levels; DateManager makes the level tag from them. */
                private GroundInfoResponse.DataBean.UserBean.AttachBean attach;

                public GroundInfoResponse.DataBean.UserBean.AttachBean getAttach() {
                    return attach;
                }

                private String imageUrl;
                private String name;
                private String id;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
