/*
 * Parses a page of comments as DataBean.items, each ItemsBean holding its author (UserBean), the
 * object commented on (ObjectBean), text, time, like state and its own replies. replies is typed
 * as the same ItemsBean, so the JSON decides how deep the nesting goes, and code walking it must
 * handle every level alike. ItemsBean is also the data type of CoachV2CommentReplyResponse.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of comments on a coach page (coach/v2/comment/page); a reply carries the same fields as a comment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachV2DetailsCommentResponse {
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
         * items is null, not an empty list, when the key is missing.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private UserBean user;
            private ObjectBean object;
            private String createAt;
            /**
             * Nested replies reuse ItemsBean; a reply with no replies key holds null here, so
             * check before iterating or recursing.
             */
            private List<ItemsBean> replies;
            private int likeNum;
            private String content;
            /**
             * Jackson's bean naming maps both isIsLike and setIsLike to the property isLike, the
             * same name as this field and the JSON key.
             */
            private boolean isLike;
            private String id;

            public UserBean getUser() {
                return user;
            }

            public ObjectBean getObject() {
                return object;
            }

            public String getCreateAt() {
                return createAt;
            }

            public List<ItemsBean> getReplies() {
                return replies;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public String getContent() {
                return content;
            }

            public boolean isIsLike() {
                return isLike;
            }

            /**
             * setIsLike and setLikeNum are the only setters, so like state and count are the parts
             * a caller can change in place. Nothing here keeps them in step, so a toggle needs
             * both calls: liked with 4 likes becomes unliked with 3.
             */
            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public String getId() {
                return id;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UserBean {
                private String id;
                private UserTypeBean userType;
                private String imageUrl;
                private String name;

                public String getId() {
                    return id;
                }

                public UserTypeBean getUserType() {
                    return userType;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class UserTypeBean {
                    /**
                     * value is an int code for the author's user type; a missing key reads as 0.
                     */
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ObjectBean {
                private TypeBean type;
                private String id;
                private String name;
                private String imageUrl;

                public TypeBean getType() {
                    return type;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class TypeBean {
                    /**
                     * value is an int code for the commented object's type; a missing key reads as
                     * 0.
                     */
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
