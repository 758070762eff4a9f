/*
 * Parses the workspace list as an envelope whose data is a list of groups, each with a title and
 * its ItemsBean entries. Each entry nests info (id, name, image, a price with its coin label, and
 * a type), records, reportStatus and accessType objects, plus buyNum, liveTime and seq kept as
 * strings. ItemsBean is also the element type of CoachStudioV2PageResponse, so changing it changes
 * both responses. Every class skips unknown JSON keys, so extra server fields are dropped rather
 * than failing the parse.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The workspace grouped by month (user/v2/workspace/list_group); title is the month.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CoachStudioV2Response {
    private int code;
    private String message;
    /**
     * data is null when the key is absent, and each group's items list can likewise be null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private String title;
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            /**
             * Only the id of each record is read; any other keys in a record are dropped.
             */
            private List<RecordsBean> records;
            private InfoBean info;
            private ReportStatusBean reportStatus;
            /**
             * buyNum, liveTime and seq stay strings as received, so parse them before comparing as
             * numbers: as strings "10" sorts before "9".
             */
            private String buyNum;
            private String liveTime;
            private AccessTypeBean accessType;
            private String seq;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public InfoBean getInfo() {
                return info;
            }

            public ReportStatusBean getReportStatus() {
                return reportStatus;
            }

            public String getBuyNum() {
                return buyNum;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public AccessTypeBean getAccessType() {
                return accessType;
            }

            public String getSeq() {
                return seq;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RecordsBean {
                private String id;

                public String getId() {
                    return id;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class InfoBean {
                private String id;
                private String imageUrl;
                private String name;
                private PriceBean price;
                private TypeBean type;

                public String getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getName() {
                    return name;
                }

                public PriceBean getPrice() {
                    return price;
                }

                public TypeBean getType() {
                    return type;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class PriceBean {
                    /**
                     * originalPrice is a double, so sums can drift, as 0.1 + 0.2 gives
                     * 0.30000000000000004; round before showing or comparing amounts.
                     */
                    private double originalPrice;
                    private CoinTypeBean coinType;

                    public double getOriginalPrice() {
                        return originalPrice;
                    }

                    public CoinTypeBean getCoinType() {
                        return coinType;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class CoinTypeBean {
                        private String label;

                        public String getLabel() {
                            return label;
                        }
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class TypeBean {
                    /**
                     * A missing value key reads as 0, while a missing type object makes getType
                     * return null.
                     */
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ReportStatusBean {
                private int value;

                public int getValue() {
                    return value;
                }

                /**
                 * This is the only setter in the item tree, so reportStatus is the one part a
                 * caller can change after parsing; the change shows wherever the same ItemsBean is
                 * held.
                 */
                public void setValue(int value) {
                    this.value = value;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AccessTypeBean {
                /**
                 * value and label are stored as sent, and nothing here checks that they agree with
                 * each other.
                 */
                private int value;
                private String label;

                public int getValue() {
                    return value;
                }

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}
