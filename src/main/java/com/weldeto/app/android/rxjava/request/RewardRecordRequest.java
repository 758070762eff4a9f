/*
 * Holds a single id string for the reward record query. It stays null until setId is called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET sharon/reward/list_given (查询打赏记录), one per set field (BeanUtils.bean2Map).
 */
public class RewardRecordRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
