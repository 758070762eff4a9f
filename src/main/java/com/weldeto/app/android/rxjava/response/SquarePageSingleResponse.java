/*
 * Decodes a reply whose data is one SquarePageResponse item, so it decodes like a single entry of
 * a page, and changes to that item type apply here too.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One square in the shape of a square page item.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquarePageSingleResponse {
    private int code;
    private String message;
    private SquarePageResponse.DataBean.ItemsBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SquarePageResponse.DataBean.ItemsBean getData() {
        return data;
    }
}
