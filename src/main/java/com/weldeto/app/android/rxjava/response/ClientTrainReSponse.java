/*
 * Parses a page of sharon entries tied to one client. Each item holds the sharon plus creatorId
 * and requestId, and the sharon holds a live time, an info block with a typed value, a report
 * status and a list of records. Getters reach down several levels, as in
 * getData().getItems().get(0).getSharon().getInfo().getType().getValue(). Any link in that chain
 * is null when its JSON object is missing. Unknown keys are skipped at every level, so server
 * additions do not fail the parse.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the salons held for one client (my_customer/sharon/page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientTrainReSponse {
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
            private SharonBean sharon;
            /**
             * Both ids are plain strings kept beside the sharon, outside its nested beans.
             */
            private String creatorId;
            private String requestId;

            public SharonBean getSharon() {
                return sharon;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public String getRequestId() {
                return requestId;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class SharonBean {
                private String liveTime;
                private InfoBean info;
                /**
                 * Its value is a string, while the type wrapper here holds an int, so keep the
                 * types apart when reusing display code.
                 */
                private ReportStatusBean reportStatus;
                /**
                 * Only an id is bound for each record; a null list and an empty list both mean
                 * there are no records, but they need different checks.
                 */
                private List<RecordsBean> records;

                public String getLiveTime() {
                    return liveTime;
                }

                public InfoBean getInfo() {
                    return info;
                }

                public ReportStatusBean getReportStatus() {
                    return reportStatus;
                }

                public List<RecordsBean> getRecords() {
                    return records;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InfoBean {
                    private String name;
                    private String imageUrl;
                    private TypeBean type;
                    private String id;

                    public String getName() {
                        return name;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public TypeBean getType() {
                        return type;
                    }

                    public String getId() {
                        return id;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class TypeBean {
                        /**
                         * Stays 0 when the type object exists but lacks value, while a missing
                         * type object makes getType() return null instead.
                         */
                        private int value;

                        public int getValue() {
                            return value;
                        }
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class ReportStatusBean {
                    private String value;

                    public String getValue() {
                        return value;
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class RecordsBean {
                    private String id;

                    public String getId() {
                        return id;
                    }
                }
            }
        }
    }
}
