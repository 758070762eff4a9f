/*
 * One query value: the coach id whose comment count is requested.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/v2/comment/num (教练评价数量), one per set field (BeanUtils.bean2Map).
 */
public class CoachDetailsCommentCountRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
