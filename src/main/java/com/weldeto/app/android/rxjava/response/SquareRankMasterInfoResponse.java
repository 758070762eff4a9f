/*
 * Decodes one master's summary: the user, the total income split into coach and feedback parts,
 * rank, hours, counts and a follow flag. Unlike the ranking page, the user here carries its own
 * nested AttachBean with a levelList of names rather than GroundInfoResponse's type. Every bean
 * skips unknown keys and has only getters, so values are fixed once decoded.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A master's income summary in the square ranking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquareRankMasterInfoResponse {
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
        private double incomeTotal;
        /**
         * rank, createNum and watchNum are Strings, while the incomes and hours are doubles; a
         * missing String is null, but a missing double reads as 0.0.
         */
        private String rank;
        private double incomeCoach;
        private double incomeFeedback;
        private double totalHour;
        private String createNum;
        private String watchNum;
        /**
         * The getter isIsFollow yields the bean property isFollow, which matches this field and
         * the JSON key isFollow; false when absent.
         */
        private boolean isFollow;

        public UserBean getUser() {
            return user;
        }

        public double getIncomeTotal() {
            return incomeTotal;
        }

        public String getRank() {
            return rank;
        }

        public double getIncomeCoach() {
            return incomeCoach;
        }

        public double getIncomeFeedback() {
            return incomeFeedback;
        }

        public double getTotalHour() {
            return totalHour;
        }

        public String getCreateNum() {
            return createNum;
        }

        public String getWatchNum() {
            return watchNum;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserBean {
            private String imageUrl;
            // read by DateManager for the level tag
            private AttachBean attach;
            private String name;
            private String id;
            /**
             * Named like isFollow: the getter isIsCoach maps to the key isCoach; false when
             * absent.
             */
            private boolean isCoach;

            public String getImageUrl() {
                return imageUrl;
            }

            public AttachBean getAttach() {
                return attach;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public boolean isIsCoach() {
                return isCoach;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttachBean {
                /**
                 * Null when attach has no levelList; each entry carries only a name.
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
