/*
 * Binds one page of the salon list into code, message and data.rows, each row carrying image,
 * name, status, live time, prices and id. Unknown keys are dropped at every level. Absent keys
 * leave rows null and numbers at 0.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of salons (sharon/list), as the bought-content list shows them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetSharonListResponse {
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
         * Null when data has no rows key. An empty JSON array yields an empty list.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RowsBean {
            private String imageUrl;
            private String name;
            private int status;
            private String liveTime;
            /**
             * price is a double while vipPrice is a String, so the two need different handling
             * before they can be compared or formatted side by side.
             */
            private double price;
            private String vipPrice;
            private String id;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public double getPrice() {
                return price;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public String getId() {
                return id;
            }
        }
    }
}
