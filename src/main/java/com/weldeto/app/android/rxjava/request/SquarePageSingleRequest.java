/*
 * Holds only the id of the one square to fetch. It stays null until setId is called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET square/page/single (获取单页 广场), one per set field (BeanUtils.bean2Map).
 */
public class SquarePageSingleRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
