/*
 * Holds only the id whose ranking information is queried. It remains null until setId assigns it.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET square/rank_master/info (查询排名信息), one per set field (BeanUtils.bean2Map).
 */
public class SquareRankMasterInfoRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
