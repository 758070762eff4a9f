/*
 * Binds the user's own place in the genre ranking from JSON. The wrapper's DataBean holds myInfo,
 * with the user's overall rank, income and genre percent, and myGenre, with the user's genre
 * label, rank there, income and a list of masters. Each master nests a user with an attach of
 * level names, so a level name sits five levels below DataBean. Unknown properties are ignored at
 * every level, and absent ones keep Java defaults.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The user's own place in the genre ranking.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankGenreMineResponse {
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
        /**
         * myInfo and myGenre are independent; either may be null, so check each one before reading
         * further.
         */
        private MyInfoBean myInfo;
        private MyGenreBean myGenre;

        public MyInfoBean getMyInfo() {
            return myInfo;
        }

        public MyGenreBean getMyGenre() {
            return myGenre;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MyInfoBean {
            /**
             * rank here is a String while MyGenreBean's rank is an int, so a JSON rank of 12 reads
             * as "12" here and as 12 there.
             */
            private String rank;
            /**
             * incomeTotal is an int in myInfo and myGenre but a double in each master, so convert
             * both to the same type before comparing them.
             */
            private int incomeTotal;
            private GenreRankBean genreRank;

            public String getRank() {
                return rank;
            }

            public int getIncomeTotal() {
                return incomeTotal;
            }

            public GenreRankBean getGenreRank() {
                return genreRank;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class GenreRankBean {
                /**
                 * genrePercent is a double in whatever scale the server sends; nothing here
                 * converts it to a percentage.
                 */
                private double genrePercent;

                public double getGenrePercent() {
                    return genrePercent;
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MyGenreBean {
            private int rank;
            private LabelBean label;
            private int incomeTotal;
            /**
             * masters is null when absent; the list keeps the order sent, so any ranking of
             * masters comes from the server.
             */
            private List<MastersBean> masters;

            public int getRank() {
                return rank;
            }

            public LabelBean getLabel() {
                return label;
            }

            public int getIncomeTotal() {
                return incomeTotal;
            }

            public List<MastersBean> getMasters() {
                return masters;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class LabelBean {
                private String logoUrl;
                private String name;

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getName() {
                    return name;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class MastersBean {
                /**
                 * user is null when a master has no user object, so guard it before reading its
                 * name or attach.
                 */
                private UserBean user;
                private double incomeTotal;

                public UserBean getUser() {
                    return user;
                }

                public double getIncomeTotal() {
                    return incomeTotal;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class UserBean {
                    private String id;
                    private String imageUrl;
                    private AttachBean attach;
                    private String name;

                    public String getId() {
                        return id;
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
                         * Only level names are kept here; levelList and each name are null when
                         * absent.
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
    }
}
