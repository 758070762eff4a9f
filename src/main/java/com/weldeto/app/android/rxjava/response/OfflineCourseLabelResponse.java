/*
 * Binds the offline course labels from JSON: data is an array mapped to a list of DataBean, each
 * with a label id, a name and an int course count. Unknown properties are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Labels of offline courses with their course counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineCourseLabelResponse {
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
        /**
         * num is an int, so an absent count reads as 0.
         */
        private int num;
        private String id;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getId() {
            return id;
        }
    }
}
