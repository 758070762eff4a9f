/*
 * Decodes the VIP text reply into code, message and a data object carrying one content string.
 * Unknown keys at either level are skipped, and absent keys leave content or data null.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * VIP description text (profit_role/v2/vip).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetVipDescResponse {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
