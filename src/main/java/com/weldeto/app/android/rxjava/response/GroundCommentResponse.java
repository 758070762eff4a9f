/*
 * Decodes one page of post comments: code and message, then data with a list of items. Each item
 * is a comment with its author, time, text, like count and like flag. Its replies use the same
 * item type, so a reply can itself hold replies. Only isLike and likeNum have setters; every other
 * field changes only when the JSON is decoded.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of comments on a ground post, with replies.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroundCommentResponse {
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
            private String id;
            private boolean isLike;
            private UserBean user;
            /**
             * Typed as the enclosing ItemsBean, so nesting goes as deep as the JSON does; a
             * comment with no replies key leaves this null, not an empty list.
             */
            private List<ItemsBean> replies;
            private int likeNum;
            private String createAt;
            private String content;

            public String getId() {
                return id;
            }

            /**
             * Named isIsLike so that the bean property, with the is prefix stripped, comes out as
             * isLike, matching the field and the JSON key.
             */
            public boolean isIsLike() {
                return isLike;
            }

            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            public UserBean getUser() {
                return user;
            }

            public List<ItemsBean> getReplies() {
                return replies;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public String getCreateAt() {
                return createAt;
            }

            public String getContent() {
                return content;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UserBean {
                private String name;
                private String id;
                private String imageUrl;

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
