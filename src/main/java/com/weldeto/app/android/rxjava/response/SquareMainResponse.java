/*
 * Decodes one reply that carries three lists under data: banners, labels and time filters, each a
 * nested bean. The wrapper's code and message sit beside data. Every bean skips unknown JSON keys,
 * so extra server fields do not break decoding. The beans are read-only except TimeStatusBean,
 * whose value and label also have setters.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Square main page: banners, labels and time filters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquareMainResponse {
    private int code;
    private String message;
    /**
     * Null if the reply has no data object, so callers of getData() must guard before reading any
     * list.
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
        private List<BannersBean> banners;
        private List<LabelsBean> labels;
        /**
         * Any of the three lists is null, not empty, when its key is missing from the JSON.
         */
        private List<TimeStatusBean> timeStatus;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public List<TimeStatusBean> getTimeStatus() {
            return timeStatus;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TimeStatusBean {
            /**
             * An int paired with the display label; it reads 0 when absent, which cannot be told
             * apart from a sent 0.
             */
            private int value;
            private String label;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LabelsBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BannersBean {
            private String imageUrl;
            /**
             * Reads 0 when absent; how it combines with objectId is left to callers.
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
    }
}
