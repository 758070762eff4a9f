/*
 * Maps a coaching request detail reply as a three-level tree: the request itself in data, its
 * direct replies in RepliesBean, and the nested answers to each reply in ReplyBean, which carries
 * only a name and text. Jackson fills private fields through their getters' property names and
 * skips unknown keys. The like state and like count are the only mutable values, at both the
 * request and reply level, so they can be changed in place after parsing.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One coaching request with its replies (coach/requestDetail).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DemandDetailsResponse {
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
        private List<RepliesBean> replies;
        private String id;
        /**
         * The reply total is held as text, unlike likeNum, so it is kept as sent and never parsed
         * into a number here.
         */
        private String allReplyNum;
        private List<String> labels;
        private String imageUrl;
        private String userName;
        private String date;
        private String content;
        /**
         * This is taken as a plain int, and a missing key leaves 0.
         */
        private int onlineStatus;
        private String userId;
        /**
         * The field and the getter isIsLike both give the JSON property isLike. Renaming the
         * getter to isLike() would change the property to like and leave this field unbound.
         */
        private boolean isLike;
        private int likeNum;

        public List<RepliesBean> getReplies() {
            return replies;
        }

        public String getId() {
            return id;
        }

        public String getAllReplyNum() {
            return allReplyNum;
        }

        public List<String> getLabels() {
            return labels;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public String getUserId() {
            return userId;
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

        /**
         * There is no bounds check: any int, including a negative one, is stored as given.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RepliesBean {
            private String imageUrl;
            private String userName;
            private String content;
            /**
             * This is the third level of nesting, and it is null when a reply has no answers key
             * in the JSON.
             */
            private List<ReplyBean> replies;
            private String date;
            private int likeNum;
            private boolean isLike;
            private String userId;
            private String id;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            public List<ReplyBean> getReplies() {
                return replies;
            }

            public String getDate() {
                return date;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public boolean isIsLike() {
                return isLike;
            }

            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            public String getUserId() {
                return userId;
            }

            public String getId() {
                return id;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ReplyBean {
                private String userName;
                private String content;

                public String getUserName() {
                    return userName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
