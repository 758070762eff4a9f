/*
 * Holds only the id of the square whose modifiable information is queried. It stays null until
 * setId assigns it.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET square/info_modify (查询修改信息), one per set field (BeanUtils.bean2Map).
 */
public class SquareInfoModifyRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
