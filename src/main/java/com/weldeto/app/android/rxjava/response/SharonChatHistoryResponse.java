/*
 * Parses a space's chat history as a list of messages, each with the sender's userId, content, a
 * time string and an int seq; undeclared keys are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Chat history of a space, oldest first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SharonChatHistoryResponse {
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
        private String userId;
        private String content;
        private String time;
        /**
         * Sequence number from the server; the list keeps JSON order, and nothing here sorts by
         * seq or time.
         */
        private int seq;

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getSeq() {
            return seq;
        }
    }
}
