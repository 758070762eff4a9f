/*
 * Binds the coach workspace counts from JSON: a code and message wrapper around one DataBean with
 * three count strings, one for each space visibility. Unknown properties are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Coach workspace counts of public, semi-public and private spaces.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyStudioResponse {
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
         * Each count is a string; a JSON number 3 becomes "3", and an absent count is null rather
         * than 0.
         */
        private String publicNum;
        private String semiPublicNum;
        private String privateNum;

        public String getPublicNum() {
            return publicNum;
        }

        public String getSemiPublicNum() {
            return semiPublicNum;
        }

        public String getPrivateNum() {
            return privateNum;
        }
    }
}
