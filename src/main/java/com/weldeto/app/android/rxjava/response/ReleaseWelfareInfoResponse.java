/*
 * Parses a coach's stored welfare application. Data holds the chosen labelIds, coach details, the
 * auth block, a num, a promptMsg, the chosenSharon and an int auditStatus. Coach details are split
 * into CoachBeanX and its inner parts. CoachBeanX wraps a UserBean, made of info plus an attach
 * with levelList, and a CoachBean with labels and a price. Undeclared keys are skipped at every
 * level. Absent keys give null or 0, so missing sections show up as null beans rather than empty
 * ones.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The coach's public benefit application form as last filled.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReleaseWelfareInfoResponse {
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
         * Chosen label ids as strings; null when the key is absent, an empty list when the server
         * sends [].
         */
        private List<String> labelIds;
        /**
         * Outer coach wrapper; the price sits one level deeper and is reached as
         * getCoach().getCoach().getPrice().
         */
        private CoachBeanX coach;
        private AuthBean auth;
        /**
         * num and promptMsg stay as strings; nothing here turns num into a number.
         */
        private String num;
        private String promptMsg;
        private ChosenSharonBean chosenSharon;
        /**
         * Audit state as a bare int; it reads 0 both when the server sends 0 and when the key is
         * absent, so the two cases look the same.
         */
        private int auditStatus;

        public List<String> getLabelIds() {
            return labelIds;
        }

        public CoachBeanX getCoach() {
            return coach;
        }

        public AuthBean getAuth() {
            return auth;
        }

        public String getNum() {
            return num;
        }

        public String getPromptMsg() {
            return promptMsg;
        }

        public ChosenSharonBean getChosenSharon() {
            return chosenSharon;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CoachBeanX {
            private UserBean user;
            private CoachBean coach;

            public UserBean getUser() {
                return user;
            }

            public CoachBean getCoach() {
                return coach;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UserBean {
                private InfoBean info;
                private AttachBean attach;

                public InfoBean getInfo() {
                    return info;
                }

                public AttachBean getAttach() {
                    return attach;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InfoBean {
                    private String name;
                    private String imageUrl;

                    public String getName() {
                        return name;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }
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
            public static class CoachBean {
                private List<String> labels;
                /**
                 * Price kept as text, so any arithmetic needs parsing first.
                 */
                private String price;

                public List<String> getLabels() {
                    return labels;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AuthBean {
            /**
             * Authorization block of the form; email, title, fileName and suchAs are plain strings
             * with no validation in this class.
             */
            private String email;
            private String title;
            private String fileName;
            private String suchAs;

            public String getEmail() {
                return email;
            }

            public String getTitle() {
                return title;
            }

            public String getFileName() {
                return fileName;
            }

            public String getSuchAs() {
                return suchAs;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ChosenSharonBean {
            /**
             * The space chosen for the application; liveTime is the server's string and is not
             * parsed here.
             */
            private String name;
            private String liveTime;
            private String id;

            public String getName() {
                return name;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public String getId() {
                return id;
            }
        }
    }
}
