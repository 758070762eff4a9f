/*
 * One query value: the id of the expired contract whose info page is loaded.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET my_customer/contract/info_page (老拱到期点击新合拱), one per set field (BeanUtils.bean2Map).
 */
public class ContractDetailsInfoRequst {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
