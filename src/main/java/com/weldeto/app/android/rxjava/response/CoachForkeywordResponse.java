/*
 * Parses one reply carrying two independent result lists: data.coach holds coach cards and
 * data.request holds request posts, each as its own wrapper with an items list. The two ItemsBean
 * types share a simple name but are different nested classes, so import or qualify them by their
 * outer bean. Either wrapper may be null when the JSON omits it, and unknown keys are skipped
 * throughout.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Coaches and coaching requests found by keyword or label (coach/searchForKeyword).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachForkeywordResponse {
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
        private CoachBean coach;
        private RequestBean request;

        public CoachBean getCoach() {
            return coach;
        }

        public RequestBean getRequest() {
            return request;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CoachBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsBean {
                private String imageUrl;
                private String name;
                private String signature;
                /**
                 * Doubles, so fractional prices keep their decimals, and a missing key reads as
                 * 0.0.
                 */
                private double price;
                private double vipPrice;
                /**
                 * Jackson reads the getter isIsPublicBenefit() as a property named
                 * isPublicBenefit: it drops the leading "is" and lowercases the first letter of
                 * the rest. So the JSON key "isPublicBenefit" lands here, and renaming the getter
                 * changes that key.
                 */
                private boolean isPublicBenefit;
                /**
                 * salonNum is a string and needs parsing before any arithmetic.
                 */
                private String salonNum;
                /**
                 * An int that stays 0 when absent, and its codes are not defined here.
                 */
                private int onlineStatus;
                /**
                 * userId and id are separate fields, and nothing here assumes they are equal.
                 */
                private String userId;
                private List<String> labels;
                private String id;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                public String getSignature() {
                    return signature;
                }

                public double getPrice() {
                    return price;
                }

                public double getVipPrice() {
                    return vipPrice;
                }

                public boolean isIsPublicBenefit() {
                    return isPublicBenefit;
                }

                public String getSalonNum() {
                    return salonNum;
                }

                public int getOnlineStatus() {
                    return onlineStatus;
                }

                public String getUserId() {
                    return userId;
                }

                public List<String> getLabels() {
                    return labels;
                }

                public String getId() {
                    return id;
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RequestBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsBean {
                /**
                 * replyNum and likeNum are ints that default to 0 when absent, unlike the string
                 * counts on coach items.
                 */
                private int replyNum;
                private String userName;
                private List<String> labels;
                private String userId;
                /**
                 * The date stays as the server's text, and nothing here parses it.
                 */
                private String date;
                private String content;
                /**
                 * Bound through isIsLike() in the same way as isPublicBenefit, so the JSON key is
                 * "isLike"; a missing key leaves false.
                 */
                private boolean isLike;
                private int likeNum;
                private String id;
                private String imageUrl;

                public int getReplyNum() {
                    return replyNum;
                }

                public String getUserName() {
                    return userName;
                }

                public List<String> getLabels() {
                    return labels;
                }

                public String getUserId() {
                    return userId;
                }

                public String getDate() {
                    return date;
                }

                public String getContent() {
                    return content;
                }

                public boolean isIsLike() {
                    return isLike;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public String getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
