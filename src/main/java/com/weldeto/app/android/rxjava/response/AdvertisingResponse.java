/*
 * Maps the splash advert reply: an envelope whose data holds the advert's object type and poster
 * image URL. Unknown keys are skipped at both levels.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The splash advert (advertisement/main); objectType -1 means none is shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdvertisingResponse {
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
         * An int, so a reply without an objectType key reads as 0, not -1.
         */
        private int objectType;
        private String posterUrl;

        public int getObjectType() {
            return objectType;
        }

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
