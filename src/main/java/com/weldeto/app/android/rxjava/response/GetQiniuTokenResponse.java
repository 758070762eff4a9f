/*
 * Holds the upload-token reply: the token arrives as the String data, also reachable through
 * getData.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The upload token for cloud storage (file/qiNiuUploadToken).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetQiniuTokenResponse {
    private int code;
    private String message;
    /** Public: upload screens read the token from the field directly. */
    public String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same public field, so a change made directly to data shows here too.
     */
    public String getData() {
        return data;
    }
}
