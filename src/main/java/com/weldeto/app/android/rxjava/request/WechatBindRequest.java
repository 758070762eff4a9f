/*
 * Holds one code string that Jackson writes under the JSON key code.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WechatBindRequest {
    /**
     * Package-private field; the annotation lets Jackson map it even without public access.
     */
    @JsonProperty("code")
    String code;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
