package com.weldeto.android.newliveroom.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversions over Gson, used for the live-room messages, intent extras and stored drafts.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /** The JSON text of an object ("null" for null). */
    public static String entityToJson(Object entity) {
        return GSON.toJson(entity);
    }

    /** The object the JSON text describes; null for null or empty text. */
    public static <T> T jsonToEntity(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    /**
     * The items of a JSON array, each read as the given type; null or empty text gives an empty
     * list.
     */
    public static <T> List<T> jsonToEntityList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        JsonElement root = JsonParser.parseString(json);
        if (root.isJsonNull()) {
            return list;
        }
        JsonArray array = root.getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, type));
        }
        return list;
    }

    /** The JSON array text of a list, e.g. ["a","b"] for a list of two strings. */
    public static String ArrayEntityToJson(List<?> list) {
        return GSON.toJson(list);
    }

    /**
     * Reads a JSON array text back into a list, the reverse of ArrayEntityToJson (same as
     * jsonToEntityList).
     */
    public static <T> List<T> entityToJsonArray(String json, Class<T> type) {
        return jsonToEntityList(json, type);
    }
}
