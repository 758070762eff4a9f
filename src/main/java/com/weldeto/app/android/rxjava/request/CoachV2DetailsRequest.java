/*
 * One query value: the id of the coach whose info is loaded.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/v2/info (教练信息), one per set field (BeanUtils.bean2Map).
 */
public class CoachV2DetailsRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
