/*
 * Binds what a shared link resolves to: a code and message wrapper around one DataBean with an int
 * type, the target object id and a referrer id. Unknown properties are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What a shared link points at: its type, object id and referrer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParsingUrlResponse {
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
         * type is an int whose values the server defines; an absent type reads as 0.
         */
        private int type;
        private String id;
        private String referrerId;

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getReferrerId() {
            return referrerId;
        }
    }
}
