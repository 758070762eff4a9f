/*
 * Maps a coach detail reply: data gives the coach's profile, prices, counts, labels, certificate
 * image urls, status numbers and follow flag, plus a first batch of comments. Each CommentsBean
 * holds its own list of RepliesBean, giving a two-level thread. Jackson binds private fields
 * through the getters' property names and skips unknown keys at every level. The like state and
 * like count on a comment are the only values that can be changed after parsing.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A coach's page (coach/coachDetail) with its first comments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCoachDetailsResponse {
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
        private String id;
        private String name;
        private String coverUrl;
        /**
         * The price is read as a double, so a value like 99.9 keeps its fraction. A missing key
         * gives 0.0, which cannot be told from a sent 0.
         */
        private double price;
        private double vipPrice;
        /**
         * The count-like values here are Strings, so they are kept as sent and never summed or
         * compared as numbers in this class.
         */
        private String salonNum;
        private String coachHours;
        private String introduction;
        private List<String> certificationUrls;
        private List<String> labels;
        private int onlineStatus;
        /**
         * The getter isIsFollow maps the JSON key isFollow to this field, and a missing key reads
         * as false.
         */
        private boolean isFollow;
        private String commentNum;
        /**
         * This list holds only the comments the reply carries. commentNum is a separate string and
         * is not derived from this list's size.
         */
        private List<CommentsBean> comments;
        private String userId;
        /**
         * applyLevel, level and status are raw ints with no meaning decoded here; each reads 0
         * when absent.
         */
        private int applyLevel;
        private int level;
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public double getPrice() {
            return price;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public String getSalonNum() {
            return salonNum;
        }

        public String getCoachHours() {
            return coachHours;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<String> getCertificationUrls() {
            return certificationUrls;
        }

        public List<String> getLabels() {
            return labels;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public String getUserId() {
            return userId;
        }

        public int getApplyLevel() {
            return applyLevel;
        }

        public int getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CommentsBean {
            private String id;
            private boolean isLike;
            private int likeNum;
            /**
             * These are replies one level down, and the list is null when a comment has none in
             * the JSON.
             */
            private List<RepliesBean> replies;
            private String userId;
            private String date;
            private String imageUrl;
            private String userName;
            private String content;

            public String getId() {
                return id;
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
             * The count is stored as given with no range check, so it can go below zero if it is
             * changed that way.
             */
            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public List<RepliesBean> getReplies() {
                return replies;
            }

            public String getUserId() {
                return userId;
            }

            public String getDate() {
                return date;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RepliesBean {
                private String imageUrl;
                private String content;
                private String userName;
                private String userId;
                private String id;

                public String getImageUrl() {
                    return imageUrl;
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
}
