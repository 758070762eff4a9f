/*
 * One query value: the id of the coach whose main page is loaded.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Query parameters of GET coach/v2/relative/main_page (教练首页), one per set field (BeanUtils.bean2Map).
 */
public class CoachDetailsContentRequest {
    @JsonProperty("id")
    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
