package com.weldeto.app.android.base;

/**
 * An EventBus message: a code saying what happened, with optional data.
 */
public class BaseEvent<T> {
    private final int code;
    private T data;

    public BaseEvent(int code) {
        this.code = code;
    }

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
