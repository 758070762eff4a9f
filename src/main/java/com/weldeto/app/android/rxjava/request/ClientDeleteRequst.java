/*
 * Single-field body that names, by id, the customer record to delete.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST my_customer/delete (客户删除).
 */
public class ClientDeleteRequst {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
