/*
 * One query value: the id whose contract poster is requested, set through setId.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET my_customer/contract/poster (获取合约海报), one per set field (BeanUtils.bean2Map).
 */
public class CoachContractRequst {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
