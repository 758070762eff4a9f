/*
 * Binds the public benefit banner from JSON: a code and message wrapper around one DataBean with
 * the banner name, the target url and the image address. Unknown properties are ignored, and data
 * is null when no banner is sent.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Banner of the public benefit page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublicBenefitAdvertisingResponse {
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
        private String name;
        private String url;
        private String imageUrl;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
