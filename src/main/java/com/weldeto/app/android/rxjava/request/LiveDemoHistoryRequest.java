/*
 * Query values for a history list: chatType, pageSize and userId as Strings, plus seq as an
 * Integer; there is no page field.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET message/sharonChatHistory/{sharonId}/demo (直播演示历史), one per set field (BeanUtils.bean2Map).
 */
public class LiveDemoHistoryRequest {
    @JsonProperty("chatType")
    public String chatType;
    @JsonProperty("pageSize")
    public String pageSize;
    /**
     * seq is a boxed Integer rather than an int, so it stays null when unset, unlike the primitive
     * paging fields of other requests.
     */
    @JsonProperty("seq")
    public Integer seq;
    @JsonProperty("userId")
    public String userId;

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
