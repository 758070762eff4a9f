/*
 * Binds one page of offline courses from JSON: the wrapper's DataBean holds a rows list, and each
 * RowsBean gives a course's id, name, image, coach name, prices and a list of TagsBean names.
 * Unknown properties are ignored at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of offline courses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineCourseListResponse {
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
         * This page uses rows where the other lists in the package use items, so the JSON key must
         * be rows.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RowsBean {
            private String imageUrl;
            private String name;
            private String coachName;
            /**
             * tags is null when the course sends none.
             */
            private List<TagsBean> tags;
            /**
             * price and vipPrice are doubles, so 99.9 keeps its fraction; an absent price reads as
             * 0.0.
             */
            private double price;
            private double vipPrice;
            private String id;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public String getCoachName() {
                return coachName;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public double getPrice() {
                return price;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public String getId() {
                return id;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class TagsBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
