/*
 * Maps the coach label reply, whose data is a JSON array of id and name pairs. Unlike most beans
 * here, DataBean has setters, so it can also be built and filled in code, not only by Jackson.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * All coach labels (coach/allLabels); screens put an "all" entry in front.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCoachAllLabelsResponse {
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
        private String id;

        public String getName() {
            return name;
        }

        /**
         * This lets a label be renamed after parsing or set on a bean made in code.
         */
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
