/*
 * Holds one dynamicId string that Jackson writes under the JSON key dynamicId; it stays null until
 * the setter is called.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GroundCommentAllRequest {
    @JsonProperty("dynamicId")
    public String dynamicId;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }
}
