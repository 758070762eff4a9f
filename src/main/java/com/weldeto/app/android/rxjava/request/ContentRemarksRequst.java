/*
 * Body that sets the remark content for one customer, picked by customerId.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON body of POST my_customer/set_content (更新备注).
 */
public class ContentRemarksRequst {
    @JsonProperty("customerId")
    public String customerId;
    @JsonProperty("content")
    public String content;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
