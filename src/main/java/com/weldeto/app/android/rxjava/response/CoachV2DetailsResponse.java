/*
 * Parses a coach page into three parts under data: user (name and id, level names, follow state),
 * coach (cover, price, labels, introduction, work history, certifications) and publicBenefit
 * (remaining and total counts, audit status). Fields are read-only after parsing, and each nested
 * class drops unknown JSON keys, so extra server fields never fail the parse. Any of the three
 * parts is null when its key is absent.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A public-benefit coach's page (coach/v2/info).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachV2DetailsResponse {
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
        private CoachBean coach;
        private PublicBenefitBean publicBenefit;

        public UserBean getUser() {
            return user;
        }

        public CoachBean getCoach() {
            return coach;
        }

        public PublicBenefitBean getPublicBenefit() {
            return publicBenefit;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UserBean {
            private InfoBean info;
            private AttachBean attach;
            private FollowBean follow;

            public InfoBean getInfo() {
                return info;
            }

            public AttachBean getAttach() {
                return attach;
            }

            public FollowBean getFollow() {
                return follow;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttachBean {
                /**
                 * Only each level's name is read; a missing key gives null, which differs from an
                 * empty list.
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

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class InfoBean {
                private String name;
                private String id;

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class FollowBean {
                /**
                 * Jackson maps isIsFollow to the property isFollow, matching this field; a missing
                 * key reads as false.
                 */
                private boolean isFollow;

                public boolean isIsFollow() {
                    return isFollow;
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CoachBean {
            private String coverUrl;
            /**
             * price is a double here but a string in CoachGetLicenceResponse.DataBean; a missing
             * key reads as 0.0, so a real zero price cannot be told apart from none.
             */
            private double price;
            /**
             * labels and certifications are lists of strings as sent, and each is null when its
             * key is missing.
             */
            private List<String> labels;
            private String introduction;
            private String workHistory;
            private List<String> certifications;

            public String getCoverUrl() {
                return coverUrl;
            }

            public double getPrice() {
                return price;
            }

            public List<String> getLabels() {
                return labels;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getWorkHistory() {
                return workHistory;
            }

            /**
             * URLs of the qualification images.
             */
            public List<String> getCertifications() {
                return certifications;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PublicBenefitBean {
            /**
             * remainNum and auditStatus are ints that read 0 when missing, while totalNum is a
             * string that reads null. Comparing a remainNum of 3 against a totalNum of "10" needs
             * totalNum parsed first, and nothing here checks one against the other.
             */
            private int remainNum;
            private int auditStatus;
            private String totalNum;

            public int getRemainNum() {
                return remainNum;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getTotalNum() {
                return totalNum;
            }
        }
    }
}
