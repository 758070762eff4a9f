/*
 * Binds the poster reply into a code held as a String, a message, and a DataBean with two image
 * addresses: codeUrl for the mini-program code and posterUrl for the poster. A missing data key
 * leaves getData() null, so both addresses must be reached through a null check.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Share card of a live room: the mini-program code and the poster image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSharonPosterNewResponse {
    // the live room compares it through Integer.valueOf(code) == 200
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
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
        private String codeUrl;
        private String posterUrl;

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
