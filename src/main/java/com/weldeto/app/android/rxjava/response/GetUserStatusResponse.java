/*
 * Decodes a user lookup reply into code, message and a data object that holds only the name.
 * Unknown keys are ignored, so the reply may carry more user fields than this class keeps.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A user looked up by id (common/user_id); the name titles the chat.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUserStatusResponse {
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

        public String getName() {
            return name;
        }
    }
}
