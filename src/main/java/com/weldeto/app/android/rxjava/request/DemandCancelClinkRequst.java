/*
 * Jackson request body holding one id string, which has a setter but no getter.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DemandCancelClinkRequst {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }

}
