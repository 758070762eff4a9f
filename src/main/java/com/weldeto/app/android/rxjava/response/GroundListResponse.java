/*
 * Decodes one page of ground posts: code, message and data holding a list of items. Each item is a
 * post with its author, a preview of comments, the users who liked it, a content object, counts
 * and resource strings. Several item fields have setters (like state, like count, like users and
 * comment count), and the comment preview has a show-more flag with a setter, so these can be
 * changed in place after decoding. Other fields are set only by the decoder, and unknown keys are
 * ignored at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of ground posts (square_dynamic/page, user/square_dynamic).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroundListResponse {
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
            /**
             * A preview block, not a list: its own comments list holds the comment beans, beside
             * flags about further comments.
             */
            private CommentsBean comments;
            private UserBean user;
            private int likeNum;
            /**
             * setLikeUsers swaps in a whole new list, so any other holder of the old list does not
             * see the change.
             */
            private List<LikeUsersBean> likeUsers;
            /**
             * The post text sits one level down in this object, not directly on the item.
             */
            private ContentObjectBean contentObject;
            private String createAt;
            private int shareNum;
            /**
             * Has a setter, unlike shareNum, so a caller can change this count on the decoded
             * item.
             */
            private int commentNum;
            private List<String> resources;

            public String getId() {
                return id;
            }

            public boolean isIsLike() {
                return isLike;
            }

            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            public CommentsBean getComments() {
                return comments;
            }

            public UserBean getUser() {
                return user;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public List<LikeUsersBean> getLikeUsers() {
                return likeUsers;
            }

            public void setLikeUsers(List<LikeUsersBean> likeUsers) {
                this.likeUsers = likeUsers;
            }

            public ContentObjectBean getContentObject() {
                return contentObject;
            }

            public String getCreateAt() {
                return createAt;
            }

            public int getShareNum() {
                return shareNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public List<String> getResources() {
                return resources;
            }

            /**
             * The only bean here with a setter on every field, so entries can be built in code as
             * well as decoded.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class LikeUsersBean {
                private String id;
                private String imageUrl;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CommentsBean {
                /**
                 * isShowMore has a setter and hasMore does not: hasMore comes only from the JSON,
                 * while isShowMore can be changed after decoding.
                 */
                private boolean isShowMore;
                private boolean hasMore;
                /**
                 * Fully qualified because the enclosing class is also named CommentsBean; a plain
                 * CommentsBean.CommentBean here would resolve to this nested class, which has no
                 * CommentBean.
                 */
                private List<com.weldeto.app.android.rxjava.response.CommentsBean.CommentBean> comments;

                public boolean isIsShowMore() {
                    return isShowMore;
                }

                public void setIsShowMore(boolean isShowMore) {
                    this.isShowMore = isShowMore;
                }

                public boolean isHasMore() {
                    return hasMore;
                }

                public List<com.weldeto.app.android.rxjava.response.CommentsBean.CommentBean> getComments() {
                    return comments;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UserBean {
                private String id;
                private boolean isCoach;
                /**
                 * Same fields as the author in GroundInfoResponse except isFollow, but a separate
                 * class, so a change to one is not seen by the other.
                 */
                private int coachLevel;
                private String imageUrl;
                // read by DateManager for the level tag
                private AttachBean attach;
                private String name;

                public String getId() {
                    return id;
                }

                public boolean isIsCoach() {
                    return isCoach;
                }

                public int getCoachLevel() {
                    return coachLevel;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public AttachBean getAttach() {
                    return attach;
                }

                public String getName() {
                    return name;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class AttachBean {
                    /**
                     * Each level entry carries only a name; a missing levelList decodes as null.
                     */
                    private List<LevelListBean> levelList;

                    public List<LevelListBean> getLevelList() {
                        return levelList;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class LevelListBean {
                        private String name;

                        public String getName() {
                            return name;
                        }
                    }
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ContentObjectBean {
                /**
                 * A missing content or a missing contentObject both leave null, so
                 * getContentObject().getContent() can fail on a post that lacks it.
                 */
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
