/*
 * Wraps a single id sent as a query parameter; the setter and the public field write the same
 * value.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET sharon/v2/info_chat (查询对话放课详情), one per set field (BeanUtils.bean2Map).
 */
public class GetChatSharonDetailsRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
