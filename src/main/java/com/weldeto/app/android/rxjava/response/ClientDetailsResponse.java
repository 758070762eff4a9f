/*
 * Parses one client record. Its data holds an id, a remark in content, three count strings, and
 * info with the client's identity and phone. The data and info objects may each be null if the
 * JSON omits them, so callers check both levels before reading.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One client of the coach (my_customer/info): contact, remark and session counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientDetailsResponse {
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
        private String id;
        private InfoBean info;
        private String content;
        /**
         * All three counts are strings; as text "12" sorts before "9", so parse them before
         * comparing or summing.
         */
        private String totalNum;
        private String freeNum;
        private String chargeNum;

        public String getId() {
            return id;
        }

        public InfoBean getInfo() {
            return info;
        }

        public String getContent() {
            return content;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getFreeNum() {
            return freeNum;
        }

        public String getChargeNum() {
            return chargeNum;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class InfoBean {
            /**
             * This id and DataBean's id are separate fields read from different JSON levels.
             */
            private String id;
            private String name;
            private String imageUrl;
            private String cellphone;
            /**
             * Kept as text, and its values are not interpreted here.
             */
            private String sex;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getSex() {
                return sex;
            }
        }
    }
}
