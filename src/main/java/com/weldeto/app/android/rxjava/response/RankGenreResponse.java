/*
 * Holds one page of a ranking as Jackson builds it from JSON. The envelope carries code and
 * message, and data holds a list of ranked items. Each item has a label, a total and its masters,
 * and each master wraps a user whose attach lists levels. Every class ignores JSON keys it does
 * not declare, so extra server fields never fail parsing. Keys missing from the JSON keep Java
 * defaults: null for objects and lists, 0 for numbers and false for booleans. Callers must
 * therefore check nested getters before chaining them.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of the genre ranking with its masters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankGenreResponse {
    /**
     * Status pair of the envelope; code reads 0 when the JSON has no code key, the same as a sent
     * 0.
     */
    private int code;
    private String message;
    /**
     * Null when the JSON has no data key, so getData().getItems() needs a null check first.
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
         * Ranked entries in JSON order; null, not empty, when the items key is absent.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            /**
             * The only field with a setter, so code holding the list can change it after parsing.
             * Jackson maps the isShow getter to the JSON key show, and it starts false when the
             * key is absent.
             */
            private boolean show;
            private int rank;
            private LabelBean label;
            /**
             * Kept as text here, while each master's incomeTotal is a double, so this total must
             * be parsed before it can be compared with the master totals.
             */
            private String incomeTotal;
            private List<MastersBean> masters;

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public int getRank() {
                return rank;
            }

            public LabelBean getLabel() {
                return label;
            }

            public String getIncomeTotal() {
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
                private UserBean user;
                /**
                 * Numeric total for one master; a JSON number such as 12.5 lands here as 12.5, and
                 * an absent key gives 0.0.
                 */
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
                    private String name;
                    private String imageUrl;
                    private AttachBean attach;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public AttachBean getAttach() {
                        return attach;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class AttachBean {
                        /**
                         * Level entries of the user in server order; only each entry's name is
                         * kept, and the list is null when attach lacks it.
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
