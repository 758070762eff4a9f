/*
 * Decodes the reply for one ground post: code, message and data. The data holds the author, the
 * like, share and comment counts, the text, the creation time and a list of picture strings. The
 * author carries coach state, follow state and an attach object whose levelList lists named
 * levels. Only isLike, likeNum and the author's isFollow have setters, and the rest changes only
 * by decoding. Unknown keys are skipped at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One ground post with its author, pictures and likes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroundInfoResponse {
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
        private UserBean user;
        /**
         * Read and written through isIsLike and setIsLike, whose bean name is isLike, the same as
         * the JSON key.
         */
        private boolean isLike;
        private int likeNum;
        private int shareNum;
        private int commentNum;
        private String content;
        private String createAt;
        /**
         * Plain strings, one per resource; an absent key leaves the list null rather than empty.
         */
        private List<String> resources;

        public UserBean getUser() {
            return user;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
        }

        public String getCreateAt() {
            return createAt;
        }

        public List<String> getResources() {
            return resources;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserBean {
            private String id;
            /**
             * isCoach and coachLevel decode separately, so a missing coachLevel reads as 0
             * whatever isCoach says.
             */
            private boolean isCoach;
            private int coachLevel;
            /**
             * The author's only mutable field, changed through setIsFollow.
             */
            private boolean isFollow;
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

            public boolean isIsFollow() {
                return isFollow;
            }

            public void setIsFollow(boolean isFollow) {
                this.isFollow = isFollow;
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
                 * Each entry carries only a name; a missing levelList is null, so iterating it
                 * without a check throws.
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
    }
}
