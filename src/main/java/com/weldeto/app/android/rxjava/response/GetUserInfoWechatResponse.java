/*
 * Holds the decoded reply that carries a bound WeChat nickname: a numeric code, a message and a
 * data object. Unknown JSON keys are skipped at every level, so extra fields in the reply never
 * stop decoding.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The bound WeChat account (user/info/wechat).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUserInfoWechatResponse {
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
        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
