/*
 * Binds a search reply into code, message and a DataBean with four parts: a page of matching
 * spaces, a page of matching courses, and label counts for each of the two kinds. Spaces and
 * courses each wrap an items list of their own ItemsBean. The two ItemsBean classes share a name
 * but are separate types, so they must be referred to through their outer class. The nested beans
 * have setters, so Jackson binds through them and items can be edited or built by hand. A reply
 * without a part's key leaves that part null rather than an empty bean.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Search result for spaces and courses by keyword or label (sharon/searchForKeyword).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSharonSearchResponse {
    private int code;
    private String message;
    /**
     * Null when the key is absent or null, in which case all four parts are unreachable.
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
         * Spaces part. Its items carry status, live time and audience count, which course items
         * lack.
         */
        private SharonBean sharon;
        /**
         * Courses part. Its items carry tags instead of status and live time.
         */
        private CourseBean course;
        private List<SharonLabelsBean> sharonLabels;
        /**
         * Course label counts use an int num, while space labels use a String. Summing a space
         * label with num "3" and a course label with num 2 therefore needs Integer.parseInt on the
         * first.
         */
        private List<CourseLabelsBean> courseLabels;

        public SharonBean getSharon() {
            return sharon;
        }

        public CourseBean getCourse() {
            return course;
        }

        public List<SharonLabelsBean> getSharonLabels() {
            return sharonLabels;
        }

        public List<CourseLabelsBean> getCourseLabels() {
            return courseLabels;
        }

        /**
         * Course label with its match count. It has no setters, so Jackson writes the private
         * fields directly.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CourseLabelsBean {
            private String name;
            /**
             * Stays 0 when absent, so a zero count cannot be told apart from a missing one.
             */
            private int num;
            private String id;

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

            public String getId() {
                return id;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SharonLabelsBean {
            private String name;
            /**
             * A String count: parse it before any arithmetic, and expect null when the key is
             * absent.
             */
            private String num;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SharonBean {
            /**
             * Null when the reply has no items key. An empty JSON array gives an empty list.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsBean {
                private String imageUrl;
                /**
                 * Audience count as a String, unlike the numeric prices beside it.
                 */
                private String audienceNum;
                private String name;
                private String coachName;
                /**
                 * Raw status number. No meaning is mapped here, so any check against it lives with
                 * the caller.
                 */
                private int status;
                private String liveTime;
                /**
                 * Doubles, so a JSON value like 19.9 keeps its fraction. An absent key reads as
                 * 0.0, the same as an explicit zero.
                 */
                private double price;
                private double vipPrice;
                private String id;
                private int coinType;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getAudienceNum() {
                    return audienceNum;
                }

                public void setAudienceNum(String audienceNum) {
                    this.audienceNum = audienceNum;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCoachName() {
                    return coachName;
                }

                public void setCoachName(String coachName) {
                    this.coachName = coachName;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getLiveTime() {
                    return liveTime;
                }

                public void setLiveTime(String liveTime) {
                    this.liveTime = liveTime;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public double getVipPrice() {
                    return vipPrice;
                }

                public void setVipPrice(double vipPrice) {
                    this.vipPrice = vipPrice;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getCoinType() {
                    return coinType;
                }

                public void setCoinType(int coinType) {
                    this.coinType = coinType;
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CourseBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsBean {
                private String imageUrl;
                private String name;
                private String coachName;
                private List<Tags> tags;
                /**
                 * Doubles like the space items' prices, unlike the int price in the salon details
                 * bean.
                 */
                private double price;
                private double vipPrice;
                private String id;
                private int coinType;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCoachName() {
                    return coachName;
                }

                public void setCoachName(String coachName) {
                    this.coachName = coachName;
                }

                public List<Tags> getTags() {
                    return tags;
                }

                public void setTags(List<Tags> tags) {
                    this.tags = tags;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public double getVipPrice() {
                    return vipPrice;
                }

                public void setVipPrice(double vipPrice) {
                    this.vipPrice = vipPrice;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getCoinType() {
                    return coinType;
                }

                public void setCoinType(int coinType) {
                    this.coinType = coinType;
                }

                /**
                 * Course tag of id and name. Its setters let Jackson bind it and let tags be built
                 * by hand.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Tags {
                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
