/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package com.weldeto.app.android.exception;

public class NetConnException extends RuntimeException {
    public NetConnException() {
        super();
    }

    public NetConnException(String msg) {
        super(msg);
    }

}
