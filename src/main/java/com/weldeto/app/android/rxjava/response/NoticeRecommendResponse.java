/*
 * Binds the list of announcement templates from JSON: here data is a JSON array mapped straight to
 * a list of DataBean, each holding one template's text.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Announcement templates to start from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeRecommendResponse {
    private int code;
    private String message;
    /**
     * Null when data is absent; an empty array gives an empty list.
     */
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

        public String getContent() {
            return content;
        }
    }
}
