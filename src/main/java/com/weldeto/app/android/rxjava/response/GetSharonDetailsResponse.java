/*
 * Binds the salon-info JSON into a tree of beans: the outer code and message envelope, then a
 * DataBean with the salon's settings, prices and schedule, then nested beans for labels, the
 * coach, a comment page with replies, the audience count and a white list. Jackson fills each
 * level by matching JSON keys to the property names derived from the getters. Every class ignores
 * unknown keys, so extra server fields never break parsing. Absent keys leave numbers at 0,
 * booleans false and objects or lists null, so data, comments and the lists need null checks
 * before they are walked. Only status, a comment's like state and the white-list entries have
 * setters, which allow editing the parsed copy in place.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A salon (sharon/{sharonId}/info) with its first comments and members.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSharonDetailsResponse {
    /**
     * Stays 0 when the key is absent, so a missing code cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null whenever the JSON has no data key or sets it to null, so check it before calling
     * getData().getX().
     */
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
     * Salon body. Most fields have no setter, so Jackson's default settings write the private
     * fields directly, using the property names taken from the getters.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Raw status number, with no meaning mapped here. It is the one salon field with a setter.
         */
        private int status;
        private String name;
        private int access;
        /**
         * The getter isIsPublicBenefit yields the property name isPublicBenefit, which matches
         * this field, so the JSON key must be isPublicBenefit.
         */
        private boolean isPublicBenefit;
        /**
         * Declared int, unlike the double price in the list and search beans. Jackson's default
         * coercion truncates a fractional JSON number here, so 9.9 binds as 9.
         */
        private int price;
        private int coinType;
        private int showGenre;
        /**
         * Two-level label tree: each SearchLabelsBean carries its children as ChildrenBean leaves
         * with only id and name.
         */
        private List<SearchLabelsBean> searchLabels;
        private String liveTime;
        private String introduction;
        private String imageUrl;
        private int mediaType;
        private String id;
        private List<LabelsBean> labels;
        /**
         * Times are kept as raw strings with no date parsing, so their format is whatever the
         * server sends.
         */
        private String appointStartAt;
        private String appointEndAt;
        /**
         * The property name paid comes from isPaid. The field is false when the key is absent.
         */
        private boolean paid;
        private CoachBean coach;
        /**
         * Null when the reply has no comments object, so check it before reading its list or
         * totalNum.
         */
        private CommentsBean comments;
        /**
         * Wraps only a String totalNum, which the caller must parse if it needs a number.
         */
        private AudiencesBean audiences;
        private String secretKey;
        private boolean hasReplay;
        private boolean hasReplayAudio;
        /**
         * vipPrice and activityPrice sit beside price as separate ints. Nothing here chooses among
         * them, so the caller decides which one applies.
         */
        private int vipPrice;
        private int activityPrice;
        /**
         * Null when absent. An empty JSON array gives an empty list instead.
         */
        private List<WhiteList> whiteList;

        public int getStatus() {
            return status;
        }

        /**
         * Changes only this in-memory object. Nothing in this class sends the new status back to
         * the server.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public int getAccess() {
            return access;
        }

        public boolean isIsPublicBenefit() {
            return isPublicBenefit;
        }

        public int getPrice() {
            return price;
        }

        public int getCoinType() {
            return coinType;
        }

        public int getShowGenre() {
            return showGenre;
        }

        public List<SearchLabelsBean> getSearchLabels() {
            return searchLabels;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getId() {
            return id;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public String getAppointStartAt() {
            return appointStartAt;
        }

        public String getAppointEndAt() {
            return appointEndAt;
        }

        public boolean isPaid() {
            return paid;
        }

        public CoachBean getCoach() {
            return coach;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public AudiencesBean getAudiences() {
            return audiences;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public boolean isHasReplay() {
            return hasReplay;
        }

        public boolean isHasReplayAudio() {
            return hasReplayAudio;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public int getActivityPrice() {
            return activityPrice;
        }

        public List<WhiteList> getWhiteList() {
            return whiteList;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SearchLabelsBean {
            private String id;
            private String name;
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Leaf of the search label tree. It has no children list, so the nesting stops at two
             * levels.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ChildrenBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Keeps only the id of each label. ignoreUnknown discards every other key of the label
         * object.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LabelsBean {
            private String id;

            public String getId() {
                return id;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CommentsBean {
            private List<ListBean> list;
            /**
             * A count held as a String, so numeric use needs parsing and must allow for null.
             */
            private String totalNum;

            public List<ListBean> getList() {
                return list;
            }

            public String getTotalNum() {
                return totalNum;
            }

            /**
             * One top-level comment. Its replies go only one level deep, because RepliesBean has
             * no replies list of its own.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ListBean {
                private String id;
                private List<RepliesBean> replies;
                private int likeNum;
                private String userId;
                private String createAt;
                private String userImageUrl;
                private String userName;
                private String content;
                /**
                 * The property name like comes from isLike and setLike. The field is false when
                 * the key is absent.
                 */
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
                 * likeNum and like both have setters, but nothing links them. Keeping them
                 * consistent is the caller's job: setting like to true should go with raising
                 * likeNum, for example from 3 to 4.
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
        public static class WhiteList {
            private String name;
            private String imageUrl;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Coach summary. certifications is a plain list of strings and is null when absent.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CoachBean {
            private String id;
            private List<String> certifications;
            private String introduction;

            public String getId() {
                return id;
            }

            public List<String> getCertifications() {
                return certifications;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AudiencesBean {
            private String totalNum;

            public String getTotalNum() {
                return totalNum;
            }
        }
    }
}
