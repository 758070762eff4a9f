/*
 * Binds one page of comments into code, message and data.items, each item holding the commenter,
 * date, avatar, the comment text and the object it refers to. The numeric kind fields and the
 * object id are passed through raw, so any choice based on them happens in the caller.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of the comments on the user's content.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUserCommentListResponse {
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
            private String userName;
            private String date;
            private String userImageUrl;
            /**
             * type and contentType are raw ints, both 0 when absent, so an absent key reads the
             * same as an explicit 0.
             */
            private int type;
            /**
             * Plain String id with no lookup here. It is null when the key is absent.
             */
            private String objectId;
            private int contentType;
            private String content;
            /**
             * parentMessage and title are plain strings beside content, and each is null when its
             * key is absent.
             */
            private String parentMessage;
            private String title;

            public String getUserName() {
                return userName;
            }

            public String getDate() {
                return date;
            }

            public String getUserImageUrl() {
                return userImageUrl;
            }

            public int getType() {
                return type;
            }

            public String getObjectId() {
                return objectId;
            }

            public int getContentType() {
                return contentType;
            }

            public String getContent() {
                return content;
            }

            public String getParentMessage() {
                return parentMessage;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
