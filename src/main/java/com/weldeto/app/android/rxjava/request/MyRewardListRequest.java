/*
 * Query object with a single id field, stored as given and null until set.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET sharon/reward/list (查询我收到的打赏), one per set field (BeanUtils.bean2Map).
 */
public class MyRewardListRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
