/*
 * Holds pageSize, month and seq, all as text, for the grouped workspace list. Unlike the workspace
 * page query, it has no page or key field.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET user/v2/workspace/list_group (获取小工作室列表), one per set field (BeanUtils.bean2Map).
 */
public class CoachStudioV2Request {
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("month")
    public String month;
    @JsonProperty("seq")
    public String seq;

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
