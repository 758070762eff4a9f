/*
 * Maps the chat salon reply as nested beans: data carries whether the viewer has paid and a sharon
 * block. The sharon block holds the live time, the weekday and an info block with id, image, name
 * and a price. The price holds the original amount as text plus a coin type that only exposes a
 * label. Every level skips unknown keys, and any absent level is null, so reading the label means
 * checking data, sharon, info, price and coinType in turn.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A salon as shared in a chat message (sharon/v2/info_chat).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetChatSharonDetailsResponse {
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
        /**
         * The getter isIsPaid keeps the JSON property name isPaid. A missing key reads as false,
         * the same as an unpaid answer.
         */
        private boolean isPaid;

        public SharonBean getSharon() {
            return sharon;
        }

        public boolean isIsPaid() {
            return isPaid;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SharonBean {
            private InfoBean info;
            private String liveTime;
            /**
             * The time is kept as text as sent; no date parsing is done.
             */
            private String weekday;

            public InfoBean getInfo() {
                return info;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public String getWeekday() {
                return weekday;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class InfoBean {
                private String id;
                private String imageUrl;
                private PriceBean price;
                private String name;

                public String getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public PriceBean getPrice() {
                    return price;
                }

                public String getName() {
                    return name;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class PriceBean {
                    /**
                     * The amount is kept as a String, so no rounding or number parsing happens on
                     * read.
                     */
                    private String originalPrice;
                    private CoinTypeBean coinType;

                    public String getOriginalPrice() {
                        return originalPrice;
                    }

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
        }
    }
}
