/*
 * CommentsBean itself declares no fields, so parsing JSON into it keeps nothing; the nested
 * CommentBean is the type that holds a comment's author, text, time, id and the user it replies
 * to.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A comment on a ground post, as the ground lists carry it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentsBean {

    /**
     * As a static nested class, CommentBean can be created and parsed without any CommentsBean
     * instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CommentBean {
        private UserBean user;
        private String createAt;
        private String content;
        /**
         * replyTo is null for a comment that answers no one or when the key is missing; it carries
         * only the target's name and id.
         */
        private ReplyToBean replyTo;
        private String id;

        public UserBean getUser() {
            return user;
        }

        public String getCreateAt() {
            return createAt;
        }

        public String getContent() {
            return content;
        }

        public ReplyToBean getReplyTo() {
            return replyTo;
        }

        public String getId() {
            return id;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserBean {
            private String imageUrl;
            private String name;
            private String id;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ReplyToBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
