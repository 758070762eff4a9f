/*
 * Maps the course detail reply into nested beans. DataBean carries the course itself,
 * AudiencesBean an audience total, and CommentsBean a total with a list of comments that each hold
 * their replies. Jackson fills each private field because a matching getter exposes it as a
 * property. Every level ignores unknown keys, so new server fields do not break parsing, while
 * absent ones leave null, 0 or false. Only the comment item has setters, so a parsed comment can
 * be changed in place while the rest stays as the server sent it.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A course (course/{courseId}/info) with its first comments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCourseDetailsResponse {
    /**
     * Only the getter exposes this field to Jackson, so removing getCode would leave it at 0 on
     * every reply.
     */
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

    /**
     * Without this annotation on each nested class, an unknown key at that level would make
     * Jackson fail the whole reply, since the top-level annotation does not reach inner types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private String coachId;
        private String mediaType;
        private String name;
        private String id;
        /**
         * Read through isPaid, which Jackson maps to the JSON key paid by dropping the is prefix.
         */
        private boolean paid;
        /**
         * The three prices are ints; a missing key reads as 0, so 0 cannot tell a free course from
         * an absent price.
         */
        private int activityPrice;
        private int price;
        private int vipPrice;
        private String introduction;
        private String imageUrl;
        private String videoUrl;
        /**
         * Either bean is null when its key is missing, so callers must check before reading
         * totalNum or the list.
         */
        private AudiencesBean audiences;
        private CommentsBean comments;
        private int coinType;

        public String getCoachId() {
            return coachId;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public boolean isPaid() {
            return paid;
        }

        public int getActivityPrice() {
            return activityPrice;
        }

        public int getPrice() {
            return price;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public AudiencesBean getAudiences() {
            return audiences;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public int getCoinType() {
            return coinType;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CommentsBean {
            /**
             * An int count that can differ from the list's size, since the list holds only the
             * comments sent with this reply.
             */
            private int totalNum;
            /**
             * Null, not empty, when the reply has no list key.
             */
            private List<ListBean> list;

            public int getTotalNum() {
                return totalNum;
            }

            public List<ListBean> getList() {
                return list;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ListBean {
                private String id;
                /**
                 * Each comment carries its own replies; a comment with no replies key gives null
                 * here.
                 */
                private List<RepliesBean> replies;
                private int likeNum;
                private String userId;
                private String createAt;
                private String userImageUrl;
                private String userName;
                private String content;
                private boolean like;

                public String getId() {
                    return id;
                }

                public List<RepliesBean> getReplies() {
                    return replies;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                /**
                 * With setLike below, this lets a shown comment's like count and flag change in
                 * place on the parsed object without fetching the course again.
                 */
                public void setLikeNum(int likeNum) {
                    this.likeNum = likeNum;
                }

                public String getUserId() {
                    return userId;
                }

                public String getCreateAt() {
                    return createAt;
                }

                public String getUserImageUrl() {
                    return userImageUrl;
                }

                public String getUserName() {
                    return userName;
                }

                public String getContent() {
                    return content;
                }

                public boolean isLike() {
                    return like;
                }

                /**
                 * Jackson maps isLike and setLike to the JSON key like, so both parsing and
                 * writing use that name.
                 */
                public void setLike(boolean like) {
                    this.like = like;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class RepliesBean {
                    private String userImageUrl;
                    private String content;
                    private String userName;
                    private String userId;
                    private String id;

                    public String getUserImageUrl() {
                        return userImageUrl;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public String getId() {
                        return id;
                    }
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AudiencesBean {
            /**
             * Held as a String, unlike the int totalNum in CommentsBean, so this count comes back
             * as text.
             */
            private String totalNum;

            public String getTotalNum() {
                return totalNum;
            }
        }
    }
}
