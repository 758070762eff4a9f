/*
 * Parses a flat page of workspace entries, reusing CoachStudioV2Response.DataBean.ItemsBean so
 * that paged items match the entries in the month-grouped list.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of workspace entries (user/v2/workspace/page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachStudioV2PageResponse {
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
         * Unlike the grouped response there is no title here; items is null, not empty, when the
         * key is absent.
         */
        private List<CoachStudioV2Response.DataBean.ItemsBean> items;

        public List<CoachStudioV2Response.DataBean.ItemsBean> getItems() {
            return items;
        }
    }
}
