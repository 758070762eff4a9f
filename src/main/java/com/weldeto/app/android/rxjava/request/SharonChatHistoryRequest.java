/*
 * Holds the paging values for a session's chat history: a page size and user id as strings, and a
 * sequence number as an int.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET message/sharonChatHistory/{sharonId} (获取直播间历史), one per set field (BeanUtils.bean2Map).
 */
public class SharonChatHistoryRequest {
    @JsonProperty("pageSize")
    public String pageSize;
    @JsonProperty("userId")
    public String userId;
    /**
     * An int, so a seq that is never set holds 0 and cannot be told apart from an explicit 0.
     */
    @JsonProperty("seq")
    public int seq;

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
