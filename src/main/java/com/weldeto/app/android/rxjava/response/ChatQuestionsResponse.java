/*
 * Parses a paged question list. The envelope's data holds items, and each item pairs question text
 * with the asking user's id, name and avatar. Unknown keys are skipped at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the questions asked in a salon (sharon/v2/question/page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatQuestionsResponse {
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
            private String content;
            /**
             * Null when the JSON has no user object, so getUser().getName() needs a null check.
             */
            private UserBean user;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            /**
             * The only setter across these beans, so content is the one field callers can replace
             * after parsing; Jackson may also fill the field through it.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public UserBean getUser() {
                return user;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UserBean {
                /**
                 * Distinct from the item's own id: one identifies the asker and the other the
                 * question.
                 */
                private String id;
                private String name;
                private String imageUrl;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
