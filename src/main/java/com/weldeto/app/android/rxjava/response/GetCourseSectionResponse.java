/*
 * Holds the reply for one course section: code and message, plus data with audio, video and image
 * URLs and the text content. All four fields are Strings and stay null when a key is absent.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One course section (course/section/{courseId}/{sectionId}): its media and text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCourseSectionResponse {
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
         * Any of the three URLs may be null when a section lacks that kind of media, so each needs
         * a null check before use.
         */
        private String audioUrl;
        private String videoUrl;
        private String content;
        private String imageUrl;

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
