package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET common/user_id (获取用户信息), one per set field (BeanUtils.bean2Map).
 */
public class GetUserStatusRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
