/*
 * Exception that keeps the reply's numeric code beside its message. The code is fixed at
 * construction and read back through getCode.
 */
package com.weldeto.app.android.rxjava.exception;

/**
 * A failed request handed to an error callback: the reply's code and message.
 */
public class ResponseThrowable extends Exception {
    private final int code;

    public ResponseThrowable(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
