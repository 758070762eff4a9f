/*
 * Maps the pickable coach label reply, whose data is a JSON array of id and name pairs. DataBean
 * has no setters, so entries cannot be changed through the class after parsing. Unknown keys on
 * each entry are dropped.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The labels a coach can pick (common/labels/coach).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCoachLabelsResponse {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
