/*
 * Decodes the main page of an origin: code, message and data with six lists. Origins, labels and
 * banners use bean classes declared here. Spaces (sharons), courses and offline courses all reuse
 * the item type of ClassifyContentResponse, so they decode by that class's fields. Unknown keys
 * are ignored at every level, and each missing list stays null.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Main page of an origin: origins, labels, banners and the newest spaces, courses and offline courses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainClassifyResponse {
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
        private List<OriginsBean> origins;
        private List<LabelsBean> labels;
        private List<BannersBean> banners;
        /**
         * These three lists share one item type, so one kind of item object fills spaces, courses
         * and offline courses alike.
         */
        private List<ClassifyContentResponse.DataBean.ItemsBean> sharons;
        private List<ClassifyContentResponse.DataBean.ItemsBean> courses;
        private List<ClassifyContentResponse.DataBean.ItemsBean> offlineCourses;

        public List<OriginsBean> getOrigins() {
            return origins;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<ClassifyContentResponse.DataBean.ItemsBean> getSharons() {
            return sharons;
        }

        public List<ClassifyContentResponse.DataBean.ItemsBean> getCourses() {
            return courses;
        }

        public List<ClassifyContentResponse.DataBean.ItemsBean> getOfflineCourses() {
            return offlineCourses;
        }

        /**
         * Has the same five fields as GroundSquareResponse.DataBean, but it is a separate class.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BannersBean {
            private String imageUrl;
            /**
             * objectType is an int and defaults to 0 when missing, while objectId and url are
             * strings and default to null.
             */
            private int objectType;
            private String objectId;
            private String name;
            private String url;

            public String getImageUrl() {
                return imageUrl;
            }

            public int getObjectType() {
                return objectType;
            }

            public String getObjectId() {
                return objectId;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OriginsBean {
            /**
             * All three fields are strings, and a missing one is null.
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

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LabelsBean {
            private String id;
            private String name;
            /**
             * LabelsBean holds iconUrl where OriginsBean holds imageUrl; the JSON keys differ, so
             * one class would not fit both.
             */
            private String iconUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }
}
