/*
 * Decodes a reply whose data is a bare list of demonstration entries, each with text content and
 * an integer seq.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Demonstration messages of a live space, oldest first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveDemoHistoryResponse {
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
        private String content;
        /**
         * An int; the list order comes from the JSON array, and nothing here sorts the entries by
         * seq.
         */
        private int seq;

        public String getContent() {
            return content;
        }

        public int getSeq() {
            return seq;
        }
    }
}
