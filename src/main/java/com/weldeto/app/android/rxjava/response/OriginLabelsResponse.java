/*
 * Binds one level of an origin's labels from JSON: data is an array mapped to a list of DataBean
 * that keep only each label's name. Any other label property is dropped because unknown properties
 * are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Labels of an origin, one level of the label tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OriginLabelsResponse {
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
        private String name;

        public String getName() {
            return name;
        }
    }
}
