/*
 * Parses the list of welfare labels, each a name and an id, straight from the data array, in
 * server order; data is null when the key is absent.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Labels of public benefit spaces.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReleaseWelfareLabelResponse {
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
        /**
         * These entries are read-only, unlike SharonLabelsResponse's entries, which have setters
         * and a checked flag.
         */
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
