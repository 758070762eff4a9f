package com.weldeto.app.android.entity.event;

/**
 * Sent (BaseEvent code 4086) when a WeChat payment ends: result 1 paid, 2 cancelled, 3 failed.
 */
public class PayResultEvent {
    public static final int RESULT_PAID = 1;
    public static final int RESULT_CANCELLED = 2;
    public static final int RESULT_FAILED = 3;

    private final int result;

    public PayResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
