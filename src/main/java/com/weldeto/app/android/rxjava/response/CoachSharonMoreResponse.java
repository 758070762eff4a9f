/*
 * Parses one page of salons into DataBean.items, whose elements use the item type nested in
 * CoachDetailsContentResponse, so this page and that details response share one item shape.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of a coach's salons (coach/v2/relative/page/sharon).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachSharonMoreResponse {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Any change to that nested class changes what this page accepts; items is null, not an
         * empty list, when the key is missing.
         */
        private List<CoachDetailsContentResponse.DataBean.SharonListBean.ItemsBeanX> items;

        public List<CoachDetailsContentResponse.DataBean.SharonListBean.ItemsBeanX> getItems() {
            return items;
        }
    }
}
