/*
 * Single-field body naming, by id, the contract to delete.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST my_customer/contract/delete (删除合拱).
 */
public class ContractDetailsDeleteRequst {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
