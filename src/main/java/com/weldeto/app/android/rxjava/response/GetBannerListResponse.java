/*
 * Maps a banner list whose data is a JSON array, not an object, so getData returns a List of
 * DataBean directly. Each banner carries an image, a name, a url, and an item type and id pair.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The banners of the salon or coach pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetBannerListResponse {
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

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private String imageUrl;
        /**
         * This is an int type paired with itemId; a missing key reads as 0, which cannot be told
         * apart from a sent 0.
         */
        private int itemType;
        private String itemId;
        private String name;
        private String url;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
