/*
 * Binds a user's main page from JSON into a code and message wrapper around one DataBean holding
 * profile text, counts, follow and coach flags, and a list of LabelsBean. Unknown properties are
 * ignored and missing ones keep Java defaults, so a page without labels has a null list.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A user's main page: profile, counts and labels.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MinePageResponse {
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
        private String imageUrl;
        private String name;
        private String signature;
        /**
         * Counts arrive as strings; a JSON number 30 becomes the text "30", so parse them before
         * comparing or adding.
         */
        private String followersNum;
        private String fansNum;
        private String dynamicNum;
        /**
         * isFollow and isCoach are read through isIsFollow and isIsCoach, whose names Jackson
         * shortens to the JSON keys isFollow and isCoach; an absent flag is false.
         */
        private boolean isFollow;
        private boolean isCoach;
        private List<LabelsBean> labels;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getSignature() {
            return signature;
        }

        public String getFollowersNum() {
            return followersNum;
        }

        public String getFansNum() {
            return fansNum;
        }

        public String getDynamicNum() {
            return dynamicNum;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public boolean isIsCoach() {
            return isCoach;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LabelsBean {
            private String id;
            private String name;
            /**
             * num is text, so a label count is shown exactly as sent.
             */
            private String num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
