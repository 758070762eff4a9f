/*
 * Builds level tags from user data of any shape by turning it into a Gson tree and searching that
 * tree. getAcc converts the input with toJsonTree, findLevels walks down to the first levelList,
 * and nameOf reads each entry's name. getAccback trims the trailing slash. The three item methods
 * pick the coach, feedback user or customer of a SquarePageResponse item and pass its attach data
 * on. One instance is shared through getInstance, and it holds no state except its Gson.
 */
package com.weldeto.app.android.manager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldeto.app.android.rxjava.response.SquarePageResponse;

/**
 * Level tags: the text shown next to a user's name, made of the names of the user's coach levels
 * (the "levelList" of the user's "attach" data in the responses).
 */
public class DateManager {

    /**
     * volatile is what makes the double-checked locking in getInstance hold: without it, another
     * thread could see the reference before the constructor's writes are visible.
     */
    private static volatile DateManager instance;

    private final Gson gson = new Gson();

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static DateManager getInstance() {
        if (instance == null) {
            synchronized (DateManager.class) {
                if (instance == null) {
                    instance = new DateManager();
                }
            }
        }
        return instance;
    }

    /**
     * The level names each followed by "/", e.g. "高级/认证/" ("" without levels); callers drop
     * the last character where they show it alone. Takes a user's attach data, or a list item
     * whose "user" holds it.
     */
    public String getAcc(Object attachOrItem) {
        StringBuilder tag = new StringBuilder();
        // toJsonTree accepts any bean or map, so callers can pass bare attach data or a whole list
        // item. A null input becomes JsonNull, which findLevels rejects, so the result is "".
        JsonArray levels = findLevels(gson.toJsonTree(attachOrItem));
        if (levels != null) {
            for (JsonElement level : levels) {
                String name = nameOf(level);
                // Entries that are not objects, or whose name is missing, JSON null or empty, are
                // skipped. For example, [{name:"A"},{},{name:""},{name:"B"}] gives "A/B/".
                if (name != null && !name.isEmpty()) {
                    tag.append(name).append('/');
                }
            }
        }
        return tag.toString();
    }

    /** The level names joined by "/", e.g. "高级/认证" ("" without levels), from attach data. */
    public String getAccback(Object attach) {
        String tag = getAcc(attach);
        // Only the final slash is dropped: "A/B/" becomes "A/B". An empty tag is returned as is,
        // so substring is never called with -1.
        return tag.isEmpty() ? tag : tag.substring(0, tag.length() - 1);
    }

    /** The coach's level tag of a cloud-ground item, as getAccback. */
    public String getAccCoach(SquarePageResponse.DataBean.ItemsBean item) {
        // A missing coach gives "" instead of a NullPointerException. A null attach on a present
        // coach also ends as "", through toJsonTree.
        return item.getCoach() == null ? "" : getAccback(item.getCoach().getAttach());
    }

    /** The feedback user's level tag of a cloud-ground item, as getAccback. */
    public String getAccFeedback(SquarePageResponse.DataBean.ItemsBean item) {
        return item.getFeedback() == null ? "" : getAccback(item.getFeedback().getAttach());
    }

    /** The customer's level tag of a cloud-ground item, as getAccback. */
    public String getAccUser(SquarePageResponse.DataBean.ItemsBean item) {
        return item.getCustomer() == null ? "" : getAccback(item.getCustomer().getAttach());
    }

    /** levelList of the attach data, looked for in the object itself, its "attach" or its "user". */
    private static JsonArray findLevels(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        // A levelList that is not an array, such as a string or JSON null, falls through to the
        // attach and user lookups instead of failing.
        if (object.has("levelList") && object.get("levelList").isJsonArray()) {
            return object.getAsJsonArray("levelList");
        }
        // attach is checked before user. When both keys exist only attach is searched, even if it
        // holds no levelList. For example, {user:{attach:{levelList:[...]}}} reaches the list in
        // two recursive steps.
        if (object.has("attach")) {
            return findLevels(object.get("attach"));
        }
        if (object.has("user")) {
            return findLevels(object.get("user"));
        }
        return null;
    }

    /**
     * Returns null for a non-object entry and for a missing or JSON-null name. A numeric name
     * comes back as its text, e.g. 3 becomes "3".
     */
    private static String nameOf(JsonElement level) {
        if (level == null || !level.isJsonObject()) {
            return null;
        }
        JsonElement name = level.getAsJsonObject().get("name");
        return name == null || name.isJsonNull() ? null : name.getAsString();
    }
}
