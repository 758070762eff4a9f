/*
 * Parses a day's full salon list into a list of DataBean entries, each with an info block, a live
 * time, a creator and a status. GetMianDailyListResponse reuses this DataBean, so a change here
 * alters both replies. The type and status values are wrapped in small beans that hold only an int
 * value, matching JSON objects of the form {"value": n}. Unknown keys are skipped at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The salons of a day (user/v2/daily/list), all of them; GetMianDailyListResponse lists the first
 * few of the same entries.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetDailyListResponse {
    /**
     * Stays 0 when absent; Jackson sets it through the getter-backed property.
     */
    private int code;
    private String message;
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
        /**
         * This InfoBean is DataBean.InfoBean, not the CreatorBean.InfoBean below; the two share a
         * simple name, so code using both must qualify them.
         */
        private InfoBean info;
        private String liveTime;
        private CreatorBean creator;
        private StatusBean status;

        public InfoBean getInfo() {
            return info;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public StatusBean getStatus() {
            return status;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class InfoBean {
            private TypeBean type;
            private String id;
            private String name;

            public TypeBean getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Wraps a single int; a JSON type given as a bare number instead of an object would
             * fail to bind here.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class TypeBean {
                /**
                 * 0 when the value key is missing.
                 */
                private int value;

                public int getValue() {
                    return value;
                }
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CreatorBean {
            private InfoBean info;

            public InfoBean getInfo() {
                return info;
            }

            /**
             * A separate class from DataBean.InfoBean, holding only the creator's name and image
             * URL.
             */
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
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class StatusBean {
            /**
             * Same shape as TypeBean: an object with one int value, 0 when absent.
             */
            private int value;

            public int getValue() {
                return value;
            }
        }
    }
}
