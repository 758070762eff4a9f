/*
 * Maps the answer to releasing a space from a chat. Inside the code, message and data envelope,
 * data pairs the released sharon with the customer. The sharon nests info with an id, an image and
 * a price whose coinType holds only a label, plus liveTime, weekday and an accessType reduced to
 * an int value. All classes ignore undeclared JSON keys, and missing keys leave null or 0. Callers
 * therefore walk data, sharon, info, price and coinType with null checks.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A space released or modified from a chat, with its price and access.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReleaseChatSharonResponse {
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
        private SharonBean sharon;
        private CustomerBean customer;

        public SharonBean getSharon() {
            return sharon;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SharonBean {
            private InfoBean info;
            /**
             * liveTime and weekday stay as the server's strings; no date parsing happens here, so
             * any format handling falls to the caller.
             */
            private String liveTime;
            private String weekday;
            private AccessTypeBean accessType;

            public InfoBean getInfo() {
                return info;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public String getWeekday() {
                return weekday;
            }

            public AccessTypeBean getAccessType() {
                return accessType;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class InfoBean {
                private String id;
                private String imageUrl;
                private PriceBean price;

                public String getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public PriceBean getPrice() {
                    return price;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class PriceBean {
                    /**
                     * The price keeps only the coin type; any other price keys the server sends
                     * are dropped by ignoreUnknown.
                     */
                    private CoinTypeBean coinType;

                    public CoinTypeBean getCoinType() {
                        return coinType;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class CoinTypeBean {
                        private String label;

                        public String getLabel() {
                            return label;
                        }
                    }
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AccessTypeBean {
                /**
                 * Bare int that is 0 when the value key is absent inside accessType; a missing
                 * accessType object makes getAccessType return null instead.
                 */
                private int value;

                public int getValue() {
                    return value;
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CustomerBean {
            /**
             * Customer fields are read back as plain strings; the cellphone is not formatted or
             * checked here.
             */
            private String cellphone;
            private String name;
            private String id;

            public String getCellphone() {
                return cellphone;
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
