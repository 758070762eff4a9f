/*
 * Query object with one id field, set by setter or directly; left unset it stays null.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET square_dynamic/info (动态信息), one per set field (BeanUtils.bean2Map).
 */
public class GroundInfoRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
