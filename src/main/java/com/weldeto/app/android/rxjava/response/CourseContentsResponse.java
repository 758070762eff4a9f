/*
 * Maps the catalogue reply as an envelope of code, message and data, where data holds a list of
 * ItemsBean nodes that each may hold their own ItemsBean list. Jackson binds JSON to the private
 * fields and ignores unknown keys. Absent numbers read as 0, absent booleans as false, and absent
 * text or lists as null. The watch position, the finished flag and the last-watched flag are the
 * only values that can be changed after parsing.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A course's catalogue (course/{courseId}/catalogue): chapters whose items are sections of the same shape.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseContentsResponse {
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
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private String imageUrl;
            private String name;
            private String id;
            private String content;
            private String watchAt;
            private int isFinished;
            private String materialUrl;
            private String toolUrl;
            private String hourStr;
            private boolean isLastWatched;
            /**
             * The list is recursive, because a node's children use this same type. A leaf's list
             * is null when the JSON omits it, so callers must null-check it before iterating.
             */
            private List<ItemsBean> items;
            private int no;
            private String period;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getWatchAt() {
                return watchAt;
            }

            public void setWatchAt(String watchAt) {
                this.watchAt = watchAt;
            }

            public int getIsFinished() {
                return isFinished;
            }

            public void setIsFinished(int isFinished) {
                this.isFinished = isFinished;
            }

            public String getMaterialUrl() {
                return materialUrl;
            }

            public String getToolUrl() {
                return toolUrl;
            }

            public String getHourStr() {
                return hourStr;
            }

            /**
             * The doubled prefix keeps the derived JSON property name as isLastWatched, which
             * matches the field. A plain isLastWatched() getter would map to lastWatched instead
             * and leave this field unbound.
             */
            public boolean isIsLastWatched() {
                return isLastWatched;
            }

            public void setIsLastWatched(boolean isLastWatched) {
                this.isLastWatched = isLastWatched;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public int getNo() {
                return no;
            }

            /**
             * The chapter's study hours, shown as "N个学时".
             */
            public String getPeriod() {
                return period;
            }
        }
    }
}
