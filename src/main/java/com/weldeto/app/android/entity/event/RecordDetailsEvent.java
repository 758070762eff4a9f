/*
 * Wraps one customer id; the public final field and getId return the same value.
 */
package com.weldeto.app.android.entity.event;

/**
 * Posted on EventBus when a customer's details have loaded; the record, contract and demand tabs
 * then load the records of that customer id.
 */
public class RecordDetailsEvent {
    public final String id;

    public RecordDetailsEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
