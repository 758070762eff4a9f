/*
 * Converts salon, course and offline-course entries into the home list's item type by a Gson round
 * trip. Each entry is serialized to a JSON tree, given an objectType, and deserialized as
 * ItemsBean. Fields match by their JSON names, so a field the item lacks is dropped, and one the
 * entry lacks keeps its default.
 */
package com.weldeto.app.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldeto.app.android.rxjava.response.ClassifyContentResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the home page's section lists into the shared list item the MainNewAdapter shows, with
 * the objectType that decides which detail screen a tap opens (3 salon, 4 course, 9 offline
 * course).
 */
public class DataBeanUtils {

    public static final int OBJECT_TYPE_SHARON = 3;
    public static final int OBJECT_TYPE_COURSE = 4;
    public static final int OBJECT_TYPE_OFFLINE_COURSE = 9;

    /**
     * A single Gson instance is shared across calls; a built Gson is thread-safe.
     */
    private static final Gson GSON = new Gson();

    public static List<ClassifyContentResponse.DataBean.ItemsBean> toSharonBean(List<?> sharons) {
        return toItems(sharons, OBJECT_TYPE_SHARON);
    }

    public static List<ClassifyContentResponse.DataBean.ItemsBean> toCourseBean(List<?> courses) {
        return toItems(courses, OBJECT_TYPE_COURSE);
    }

    public static List<ClassifyContentResponse.DataBean.ItemsBean> toOfflineCourseBean(List<?> offlineCourses) {
        return toItems(offlineCourses, OBJECT_TYPE_OFFLINE_COURSE);
    }

    /**
     * Copies each entry field by field (same JSON names) into a new item and sets its objectType;
     * a null list gives an empty one.
     */
    private static List<ClassifyContentResponse.DataBean.ItemsBean> toItems(List<?> source, int objectType) {
        List<ClassifyContentResponse.DataBean.ItemsBean> items = new ArrayList<>();
        if (source == null) {
            return items;
        }
        for (Object entry : source) {
            JsonElement tree = GSON.toJsonTree(entry);
            // An entry that is not a JSON object, such as null, becomes an item with only
            // objectType set instead of failing.
            JsonObject object = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
            // Set after the copy, so it overrides any objectType the entry itself carried.
            object.addProperty("objectType", objectType);
            items.add(GSON.fromJson(object, ClassifyContentResponse.DataBean.ItemsBean.class));
        }
        return items;
    }
}
