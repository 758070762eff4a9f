/*
 * Binds a created payment order from JSON: the wrapper's DataBean reports whether payment already
 * succeeded, an int pay type and the untyped info.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A created payment order; info holds the payment parameters as a map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayOrderResponse {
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
        private int payType;
        /**
         * Because info is declared as Object, Jackson fills it with a LinkedHashMap for a JSON
         * object, a List for an array, or a String, number or Boolean for a scalar, so callers
         * must check its type before casting.
         */
        private Object info;

        public boolean isPaySuccess() {
            return paySuccess;
        }

        public int getPayType() {
            return payType;
        }

        public Object getInfo() {
            return info;
        }
    }
}
