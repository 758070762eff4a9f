/*
 * Maps the popular coaching request list as data.items, where each item is a request summary. A
 * summary has the asker's image and name, content, labels, date, reply and like counts, and like
 * and public-benefit flags. Almost every item field has a setter, so items can be built or edited
 * in code as well as filled by Jackson; isPublicBenefit is the only one without. Unknown JSON keys
 * are skipped at each level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The popular coaching requests (coach/requestHotList).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCoachTabelsHotListResponse {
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
            /**
             * This flag is paired with likeNum, and both have setters. Nothing in this class keeps
             * the flag and the count in step when either is set.
             */
            private boolean isLike;
            private int likeNum;
            private String imageUrl;
            private String userName;
            private boolean isPublicBenefit;
            private String content;
            /**
             * The list is null when absent, and setLabels stores the given list reference, not a
             * copy.
             */
            private List<String> labels;
            private String date;
            /**
             * This count is an int here, whereas DemandDetailsResponse keeps its reply total as a
             * String; a missing key reads 0.
             */
            private int replyNum;
            private String id;
            private String userId;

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

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * This flag has no setter, so it keeps the parsed value, or false when the key is
             * absent.
             */
            public boolean isIsPublicBenefit() {
                return isPublicBenefit;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getLabels() {
                return labels;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
