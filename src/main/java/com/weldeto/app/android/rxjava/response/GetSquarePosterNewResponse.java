/*
 * Binds the square poster reply into a String code, a message, and a DataBean holding a single
 * posterQrCode string. When data is absent, getData() is null, so reading the QR code needs a null
 * check first.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Share poster QR code of a square, for the live room share dialog.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSquarePosterNewResponse {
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
        private String posterQrCode;

        public String getPosterQrCode() {
            return posterQrCode;
        }
    }
}
