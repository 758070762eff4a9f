/*
 * Parses a stored square for editing. Data holds an int appointStatus and the sharon. The sharon
 * has a name, labelIds, liveTime, introduction, imageUrl, a boolean showGenre, role, price and
 * coinType. Undeclared keys are ignored, and absent keys give null, 0 or false.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A square as stored, for the modify screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SquareInfoModifyResponse {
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
        private int appointStatus;
        private SharonBean sharon;

        public int getAppointStatus() {
            return appointStatus;
        }

        public SharonBean getSharon() {
            return sharon;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SharonBean {
            private String name;
            /**
             * Labels come as bare ids here, while SquareInfoResponse returns label objects with
             * both id and name.
             */
            private List<String> labelIds;
            private String liveTime;
            private String introduction;
            private String imageUrl;
            /**
             * Boolean here, but a field of the same name is an int in SquareInfoResponse, so
             * values cannot be copied across without conversion.
             */
            private boolean showGenre;
            private int role;
            /**
             * An int here and a double in SquareInfoResponse, so converting one into the other
             * must deal with fractions.
             */
            private int price;
            private int coinType;

            public String getName() {
                return name;
            }

            public List<String> getLabelIds() {
                return labelIds;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public boolean isShowGenre() {
                return showGenre;
            }

            public int getRole() {
                return role;
            }

            public int getPrice() {
                return price;
            }

            public int getCoinType() {
                return coinType;
            }
        }
    }
}
