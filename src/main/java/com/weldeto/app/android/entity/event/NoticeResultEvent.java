/*
 * Holds a fixed result code and a notice text that is set after construction.
 */
package com.weldeto.app.android.entity.event;

/**
 * Sent (BaseEvent code 65295) about a live-room notice: result 1 a notice was picked from the
 * lists (the notice dialog fills its text field with it), 2 the notice was confirmed (the room
 * sends it).
 */
public class NoticeResultEvent {
    public static final int RESULT_PICKED = 1;
    public static final int RESULT_SEND = 2;

    private final int result;
    /** The notice text. */
    private String context;

    /**
     * context is null until setContext is called, so an event built without it carries no text.
     */
    public NoticeResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
