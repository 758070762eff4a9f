/*
 * Maps the certificate page reply: code and message around data.items. Each item holds a poster
 * image url, the time and type of receipt, and the name of the object the certificate is for. All
 * four item fields are kept as text.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the user's certificates (cert/page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCertListResponse {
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
         * The list is null when the items key is absent.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private String posterUrl;
            private String receiveTime;
            /**
             * This is text, not an int code, so its values are passed on exactly as the server
             * sends them.
             */
            private String receiveType;
            private String objectName;

            public String getPosterUrl() {
                return posterUrl;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getReceiveType() {
                return receiveType;
            }

            public String getObjectName() {
                return objectName;
            }
        }
    }
}
