/*
 * Parses a page of course items by reusing CoachDetailsContentResponse's course item bean, so a
 * field added or renamed there also changes what this page binds.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of a coach's courses (coach/v2/relative/page/course).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachCourseMoreResponse {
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
         * Same element type as CoachDetailsContentResponse.DataBean.CourseListBean.getItems(), so
         * one list handler can take either.
         */
        private List<CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean> items;

        public List<CoachDetailsContentResponse.DataBean.CourseListBean.ItemsBean> getItems() {
            return items;
        }
    }
}
