/*
 * Holds the signed-in user's details as Jackson binds them from a JSON body: a code and message
 * wrapper around one DataBean, which nests an attachment of genre and level lists and a translate
 * block. No setter or constructor is declared, so values come from deserialization and are read
 * back through the getters. Every class ignores JSON properties it does not declare, so extra
 * server fields never fail parsing. Declared fields absent from the body stay at Java defaults:
 * null for objects, 0 for numbers and false for booleans.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The signed-in user's details (user/detail); SpManager keeps the data part.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MineInfoResponse {
    /**
     * Status code of the reply; a missing code reads as 0, the same as an explicit 0, so callers
     * cannot tell the two apart.
     */
    private int code;
    private String message;
    /**
     * Null when the body has no data property or sends null, so callers must check it before
     * reading any field.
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

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Jackson pairs this field with isIsCoach, whose name it shortens to the property isCoach,
         * so the JSON key must be isCoach; an absent key reads as false.
         */
        private boolean isCoach;
        private String id;
        private AttachBean attach;
        private String name;
        private String imageUrl;
        private boolean isApplying;
        /**
         * Counts such as coachHour, followNum and fansNum are strings; a JSON number 12 is coerced
         * to the text "12", so parse them before doing arithmetic.
         */
        private String coachHour;
        private String signature;
        private String followNum;
        private String fansNum;
        private String dynamicNum;
        /**
         * remainCoins is a double, so a balance such as 10.5 keeps its fraction, unlike the string
         * counts around it.
         */
        private double remainCoins;
        private String couponNum;
        private String certNum;
        private TranslateBean translate;
        /**
         * An absent sharonNum reads as 0.
         */
        private int sharonNum;

        public boolean isIsCoach() {
            return isCoach;
        }

        public String getId() {
            return id;
        }

        public AttachBean getAttach() {
            return attach;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isIsApplying() {
            return isApplying;
        }

        public String getCoachHour() {
            return coachHour;
        }

        public String getSignature() {
            return signature;
        }

        public String getFollowNum() {
            return followNum;
        }

        public String getFansNum() {
            return fansNum;
        }

        public String getDynamicNum() {
            return dynamicNum;
        }

        public double getRemainCoins() {
            return remainCoins;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public String getCertNum() {
            return certNum;
        }

        public TranslateBean getTranslate() {
            return translate;
        }

        public int getSharonNum() {
            return sharonNum;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AttachBean {
            /**
             * genreList and levelList are null when attach omits them; nothing here enforces a
             * single GenreListBean with main set, so there may be several or none.
             */
            private List<GenreListBean> genreList;
            private List<LevelListBean> levelList;

            public List<GenreListBean> getGenreList() {
                return genreList;
            }

            public List<LevelListBean> getLevelList() {
                return levelList;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class GenreListBean {
                private String name;
                private String id;
                private boolean main;

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }

                public boolean isMain() {
                    return main;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class LevelListBean {
                private String id;
                private String name;
                /**
                 * children uses the same type, so levels form a tree of any depth; a leaf has null
                 * or an empty list, depending on what the JSON sends.
                 */
                private List<LevelListBean> children;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<LevelListBean> getChildren() {
                    return children;
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TranslateBean {
            /**
             * amountHour is kept as text, so its format is whatever the server writes.
             */
            private String amountHour;

            public String getAmountHour() {
                return amountHour;
            }
        }
    }
}
