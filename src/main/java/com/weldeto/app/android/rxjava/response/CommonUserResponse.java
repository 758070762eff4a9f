/*
 * Wraps the account lookup as code, message and a DataBean holding the user's id, name and image
 * URL.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A user found by account (common/user).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonUserResponse {
    private int code;
    private String message;
    /**
     * data is null when the JSON has no data key or sends null, so check it before reading the
     * user.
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
}
