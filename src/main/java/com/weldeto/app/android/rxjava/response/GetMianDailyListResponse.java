/*
 * Holds the main-page plan reply: data wraps a list of salon entries and a hasMore flag.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The salons planned for the main page (user/v2/daily/main_list).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetMianDailyListResponse {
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
         * Reuses GetDailyListResponse.DataBean, so entries parse the same way as the full day
         * list.
         */
        private List<GetDailyListResponse.DataBean> sharonList;
        private boolean hasMore;

        public List<GetDailyListResponse.DataBean> getSharonList() {
            return sharonList;
        }

        /**
         * false when the key is absent.
         */
        public boolean isHasMore() {
            return hasMore;
        }
    }
}
