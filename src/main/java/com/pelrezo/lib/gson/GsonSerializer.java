/*
 * Holds one lazily created Gson behind a double-checked singleton and turns stored JSON text back
 * into objects, answering null instead of throwing on empty or unreadable input.
 */
package com.pelrezo.lib.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * One shared Gson for turning stored JSON back into objects.
 */
public class GsonSerializer {

    /**
     * volatile lets a thread that finds a non-null instance in the unlocked first check also see
     * its fully built Gson.
     */
    private static volatile GsonSerializer instance;

    private final Gson gson = new Gson();

    public static GsonSerializer getInstance() {
        if (instance == null) {
            synchronized (GsonSerializer.class) {
                if (instance == null) {
                    instance = new GsonSerializer();
                }
            }
        }
        return instance;
    }

    /**
     * The object the JSON describes, or null when the JSON is null, empty or not readable as that
     * type (no exception reaches the caller).
     */
    public <T> T fromJsonSafe(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            return null;
        }
    }
}
