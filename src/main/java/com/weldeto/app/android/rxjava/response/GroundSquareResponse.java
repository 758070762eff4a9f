/*
 * Decodes the banner reply into code, message and a bare list of banners. Each banner has an
 * image, a target given by objectType and objectId, a name and a url.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Banners of the ground circle page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroundSquareResponse {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has the same five fields as MainClassifyResponse.DataBean.BannersBean, but it is a separate
     * class and neither converts into the other.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private String imageUrl;
        /**
         * An int read alongside objectId and url; it is 0 when the key is missing.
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
