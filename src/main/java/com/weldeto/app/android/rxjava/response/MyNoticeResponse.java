/*
 * Binds one page of a space's announcements: a code and message wrapper whose DataBean holds an
 * items list, each ItemsBean carrying only the text content. Unknown JSON properties are ignored
 * at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of a space's announcements.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyNoticeResponse {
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
         * Null when the page body has no items property, so check it before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
