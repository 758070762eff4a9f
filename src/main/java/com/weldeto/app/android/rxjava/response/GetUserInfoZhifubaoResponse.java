/*
 * Decodes the bound Alipay account reply into code, message and a data object with name and
 * cellphone. Unknown keys are ignored at both levels, and a key missing from the JSON leaves its
 * field null, or 0 for code.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The bound Alipay account (user/info/alipay).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUserInfoZhifubaoResponse {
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
        private String cellphone;

        public String getName() {
            return name;
        }

        public String getCellphone() {
            return cellphone;
        }
    }
}
