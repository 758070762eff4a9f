/*
 * Parses a two-part listing: data holds sharonList and courseList, each wrapping an items list,
 * and each item nests info with a price block and a typed value. Sharon items and course items use
 * separate bean trees that look alike but differ in their types. Sharon prices are doubles and
 * course prices are ints; only sharon items carry a live time and status, and only course items
 * carry a creator. The course item type is public and reused by CoachCourseMoreResponse, so edits
 * to it affect that response too, and every level ignores unknown keys and leaves missing objects
 * null.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A coach page's salons and courses (coach/v2/relative/main_page): the first items of each list;
 * the coach's "more" lists answer pages of the same item types.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachDetailsContentResponse {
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
         * Either list wrapper may be null when the JSON omits it, so check each one before reading
         * its items.
         */
        private SharonListBean sharonList;
        private CourseListBean courseList;

        public SharonListBean getSharonList() {
            return sharonList;
        }

        public CourseListBean getCourseList() {
            return courseList;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SharonListBean {
            /**
             * Null if the key is absent, and empty if the JSON array is empty.
             */
            private List<ItemsBeanX> items;

            public List<ItemsBeanX> getItems() {
                return items;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsBeanX {
                private InfoBean info;
                /**
                 * liveTime and buyNum are strings, so parse buyNum before any arithmetic or
                 * comparison.
                 */
                private String liveTime;
                /**
                 * status is a wrapper object, so reading it takes getStatus().getValue(), and
                 * getStatus() is null when the JSON omits the object.
                 */
                private StatusBean status;
                private String buyNum;

                public InfoBean getInfo() {
                    return info;
                }

                public String getLiveTime() {
                    return liveTime;
                }

                public StatusBean getStatus() {
                    return status;
                }

                public String getBuyNum() {
                    return buyNum;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InfoBean {
                    private String imageUrl;
                    private String name;
                    /**
                     * The price is a nested object, not a number, and its amounts live in
                     * PriceBean.
                     */
                    private PriceBean price;
                    private TypeBean type;
                    private String id;

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getName() {
                        return name;
                    }

                    public PriceBean getPrice() {
                        return price;
                    }

                    public TypeBean getType() {
                        return type;
                    }

                    public String getId() {
                        return id;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class PriceBean {
                        /**
                         * The coin type is wrapped like status and type: getCoinType().getValue()
                         * gives the int, which is 0 when value is absent.
                         */
                        private CoinTypeBean coinType;
                        /**
                         * These doubles keep fractions such as 9.9, unlike the int amounts in the
                         * course PriceBean below; moving code between the two needs care with
                         * casting, since (int) 9.9 gives 9.
                         */
                        private double originalPrice;
                        private double vipPrice;
                        /**
                         * A missing amount reads as 0.0, which looks the same as a zero price.
                         */
                        private double activityPrice;

                        public CoinTypeBean getCoinType() {
                            return coinType;
                        }

                        public double getOriginalPrice() {
                            return originalPrice;
                        }

                        public double getVipPrice() {
                            return vipPrice;
                        }

                        public double getActivityPrice() {
                            return activityPrice;
                        }

                        @JsonIgnoreProperties(ignoreUnknown = true)
                        public static class CoinTypeBean {
                            private int value;

                            public int getValue() {
                                return value;
                            }
                        }
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class TypeBean {
                        /**
                         * Separate from the course TypeBean, although both hold a single int
                         * value, so changing one does not change the other.
                         */
                        private int value;

                        public int getValue() {
                            return value;
                        }
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class StatusBean {
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CourseListBean {
            /**
             * This list's element type is shared with CoachCourseMoreResponse, whose items are
             * declared with it.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsBean {
                private InfoBean info;
                /**
                 * Only course items carry a creator; the sharon item bean has none.
                 */
                private CreatorBean creator;
                /**
                 * A string, the same as buyNum on sharon items, so parse it before use.
                 */
                private String buyNum;

                public InfoBean getInfo() {
                    return info;
                }

                public CreatorBean getCreator() {
                    return creator;
                }

                public String getBuyNum() {
                    return buyNum;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InfoBean {
                    private String imageUrl;
                    /**
                     * A wrapped int: read it via getType().getValue(), checking getType() for null
                     * first.
                     */
                    private TypeBean type;
                    private String name;
                    private PriceBean price;
                    private String id;

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public TypeBean getType() {
                        return type;
                    }

                    public String getName() {
                        return name;
                    }

                    public PriceBean getPrice() {
                        return price;
                    }

                    public String getId() {
                        return id;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class TypeBean {
                        private int value;

                        public int getValue() {
                            return value;
                        }
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class PriceBean {
                        private CoinTypeBean coinType;
                        /**
                         * These amounts are ints, unlike the doubles in the sharon PriceBean, so
                         * any shared price formatting must accept both types.
                         */
                        private int originalPrice;
                        private int vipPrice;
                        private int activityPrice;

                        public CoinTypeBean getCoinType() {
                            return coinType;
                        }

                        public int getOriginalPrice() {
                            return originalPrice;
                        }

                        public int getVipPrice() {
                            return vipPrice;
                        }

                        public int getActivityPrice() {
                            return activityPrice;
                        }

                        @JsonIgnoreProperties(ignoreUnknown = true)
                        public static class CoinTypeBean {
                            /**
                             * 0 when value is absent from the coinType object.
                             */
                            private int value;

                            public int getValue() {
                                return value;
                            }
                        }
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class CreatorBean {
                    /**
                     * Only the creator's name is bound, and any other creator keys are skipped.
                     */
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
