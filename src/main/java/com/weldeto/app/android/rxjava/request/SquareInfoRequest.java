/*
 * Holds only the id of the square whose details are queried. It is null until setId assigns it.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET square/info (获取广场详情), one per set field (BeanUtils.bean2Map).
 */
public class SquareInfoRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
