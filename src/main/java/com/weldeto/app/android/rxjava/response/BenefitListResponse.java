/*
 * Maps one page of list JSON into nested read-only beans. The envelope holds code and message,
 * data holds the items list, and each item joins a user, a coach card and a public-benefit quota.
 * Every level skips unknown keys, so extra server fields never break parsing. A missing object
 * comes back null, so check each step before chaining getters such as
 * getUser().getInfo().getName().
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of public-benefit coaching offers (public_benefit/search/page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BenefitListResponse {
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
         * Null when the JSON lacks items, and an empty list when the JSON array is empty, so
         * callers need both checks.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private String id;
            private UserBean user;
            private CoachBean coach;
            private PublicBenefitBean publicBenefit;

            public String getId() {
                return id;
            }

            public UserBean getUser() {
                return user;
            }

            public CoachBean getCoach() {
                return coach;
            }

            public PublicBenefitBean getPublicBenefit() {
                return publicBenefit;
            }

            /**
             * Holds the user side of an offer: level names come from attach and the display name
             * from info, and either part may be null.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UserBean {
                private AttachBean attach;
                private InfoBean info;

                public AttachBean getAttach() {
                    return attach;
                }

                public InfoBean getInfo() {
                    return info;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class AttachBean {
                    /**
                     * Each entry carries only a name, and the order follows the JSON array.
                     */
                    private List<LevelListBean> levelList;

                    public List<LevelListBean> getLevelList() {
                        return levelList;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class LevelListBean {
                        private String name;

                        public String getName() {
                            return name;
                        }
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InfoBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CoachBean {
                /**
                 * A list of plain strings, unlike the name-bearing tag beans elsewhere in this
                 * package.
                 */
                private List<String> labels;
                /**
                 * The price is text here, not a number, so any arithmetic or comparison needs
                 * parsing first.
                 */
                private String price;
                private String coverUrl;

                public List<String> getLabels() {
                    return labels;
                }

                public String getPrice() {
                    return price;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class PublicBenefitBean {
                /**
                 * Both quota values are strings; for example, remainNum "3" and totalNum "10" must
                 * be parsed before computing the difference of 7.
                 */
                private String remainNum;
                private String totalNum;

                public String getRemainNum() {
                    return remainNum;
                }

                public String getTotalNum() {
                    return totalNum;
                }
            }
        }
    }
}
