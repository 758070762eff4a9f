/*
 * Holds a decoded reply whose data is a list of labels, each with an id, a name and a checked flag
 * that can be changed after decoding. Jackson fills the fields, and because of ignoreUnknown it
 * skips any JSON keys it does not recognise.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Labels a square can be released under.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquareLabelListResponse {
    private int code;
    private String message;
    /**
     * Null when the reply has no data key, so callers must check before iterating.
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
        /**
         * False when the JSON omits it; setIschecked lets callers flip it after decoding.
         */
        private boolean ischecked;
        private String name;
        private String id;

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
