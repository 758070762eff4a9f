/*
 * Parses the full details of a square. Data holds the sharon, its own id, and three people: coach,
 * feedback and customer. Each person has a name, an image, an id, a coachLevel and an attach with
 * a levelList of names. Data also carries buyNum, appointStatus, canStartLive and status. Every
 * class ignores undeclared JSON keys, and absent keys leave null, 0 or false, so each nested
 * getter may return null. The three person classes each declare their own AttachBean type, so code
 * written for one AttachBean does not accept the others.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Details of a square with its coach, feedback and customer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquareInfoResponse {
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
        private SharonBean sharon;
        /**
         * Id of the data block, beside the sharon's own id; the two come from different JSON keys
         * and are not compared here.
         */
        private String id;
        private CoachBean coach;
        /**
         * buyNum is text, so counts must be parsed before comparing or adding them.
         */
        private String buyNum;
        private FeedbackBean feedback;
        /**
         * appointStatus and status are bare ints; 0 also stands for a missing key.
         */
        private int appointStatus;
        private CustomerBean customer;
        /**
         * False when the key is absent, so a missing flag reads as not able to start.
         */
        private boolean canStartLive;
        private int status;

        public SharonBean getSharon() {
            return sharon;
        }

        public String getId() {
            return id;
        }

        public CoachBean getCoach() {
            return coach;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public FeedbackBean getFeedback() {
            return feedback;
        }

        public int getAppointStatus() {
            return appointStatus;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public boolean isCanStartLive() {
            return canStartLive;
        }

        public int getStatus() {
            return status;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SharonBean {
            private String name;
            /**
             * Label objects with id and name; null when the key is absent.
             */
            private List<LabelsBean> labels;
            private String introduction;
            /**
             * An int here, while SquareInfoModifyResponse reads a boolean under the same name.
             */
            private int showGenre;
            private String imageUrl;
            private int role;
            /**
             * price is a double and coinType an int; nothing here combines them into a display
             * value.
             */
            private double price;
            private int coinType;
            private String coachId;
            /**
             * liveTime stays as server text and is not parsed here.
             */
            private String liveTime;
            private String id;
            /**
             * hasReplay, hasReplayAudio and paid are false when missing, so absence reads as no
             * replay and not paid.
             */
            private boolean hasReplay;
            private boolean hasReplayAudio;
            private boolean paid;

            public String getName() {
                return name;
            }

            public List<LabelsBean> getLabels() {
                return labels;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getShowGenre() {
                return showGenre;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getRole() {
                return role;
            }

            public double getPrice() {
                return price;
            }

            public int getCoinType() {
                return coinType;
            }

            public String getCoachId() {
                return coachId;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public String getId() {
                return id;
            }

            public boolean isHasReplay() {
                return hasReplay;
            }

            public boolean isHasReplayAudio() {
                return hasReplayAudio;
            }

            public boolean isPaid() {
                return paid;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class LabelsBean {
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

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CoachBean {
            private String id;
            /**
             * Numeric level beside the level names in attach; nothing here ties the number to a
             * name.
             */
            private int coachLevel;
            private String name;
            private String imageUrl;
            // read by DateManager for the level tag
            private AttachBean attach;

            public String getId() {
                return id;
            }

            public int getCoachLevel() {
                return coachLevel;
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
                 * Level names in server order; null when attach has no levelList.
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

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class FeedbackBean {
            /**
             * Same fields as CoachBean in a different order; field order has no effect on how the
             * JSON binds.
             */
            private String name;
            private String imageUrl;
            // read by DateManager for the level tag
            private AttachBean attach;
            private String id;
            private int coachLevel;

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public AttachBean getAttach() {
                return attach;
            }

            public String getId() {
                return id;
            }

            public int getCoachLevel() {
                return coachLevel;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttachBean {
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

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CustomerBean {
            /**
             * The customer also has a coachLevel, bound from the same key name as the coach's.
             */
            private String id;
            private int coachLevel;
            private String name;
            private String imageUrl;
            // read by DateManager for the level tag
            private AttachBean attach;

            public String getId() {
                return id;
            }

            public int getCoachLevel() {
                return coachLevel;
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
                 * Customer level names in server order; null when the key is absent.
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
