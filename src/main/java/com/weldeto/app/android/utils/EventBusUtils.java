/*
 * Thin wrappers over the default EventBus: subscribers register with it and leave it, and
 * BaseEvents are posted to it, so every screen shares one bus.
 */
package com.weldeto.app.android.utils;

import com.weldeto.app.android.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's EventBus calls: BaseEvents go through the default bus.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // The isRegistered check turns a second register call into a no-op instead of the
        // exception EventBus raises for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
