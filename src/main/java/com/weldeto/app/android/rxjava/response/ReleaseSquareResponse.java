/*
 * Parses the release answer, whose data reports whether payment succeeded, the object id, the
 * payment type as an int and untyped payment info; unknown keys are ignored.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer to releasing a square: payment state, object id and payment parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReleaseSquareResponse {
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
        private boolean paySuccess;
        private String objectId;
        private int payType;
        /**
         * Declared as Object, so Jackson stores a JSON object as a Map, an array as a List and
         * text as a String. Callers must check the type before casting.
         */
        private Object info;

        public boolean isPaySuccess() {
            return paySuccess;
        }

        public String getObjectId() {
            return objectId;
        }

        public int getPayType() {
            return payType;
        }

        public Object getInfo() {
            return info;
        }
    }
}
