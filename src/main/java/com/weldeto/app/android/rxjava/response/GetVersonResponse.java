/*
 * Decodes the version reply into code, message and a data object holding one integer version.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Latest Android version (common/version/android).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetVersonResponse {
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
         * Held as an int, so versions compare numerically; if the key is absent the field stays 0,
         * which is below any positive version.
         */
        private int androidVersion;

        public int getAndroidVersion() {
            return androidVersion;
        }
    }
}
