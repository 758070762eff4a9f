/*
 * Two String bounds, start and end, sent as query parameters; the class checks neither their
 * format nor that start comes before end.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET user/v2/daily/plan (查询目标日计划), one per set field (BeanUtils.bean2Map).
 */
public class GetDailyPointRequest {
    @JsonProperty("start")
    public String start;
    @JsonProperty("end")
    public String end;

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
