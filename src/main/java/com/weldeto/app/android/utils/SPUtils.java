/*
 * Wraps one SharedPreferences file per instance, opened by name from the application context, with
 * typed put and get helpers. Every put makes its own edit and applies it, so several puts are
 * several separate edits.
 */
package com.weldeto.app.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Reads and writes one named SharedPreferences file of the app (private mode). SpManager keeps
 * its session data in "WXT_APP" and its one-time flags in "WXT_APP_login". Writes are applied
 * asynchronously; reads see them at once.
 */
public class SPUtils {

    /**
     * Android caches preferences by file name, so two SPUtils with the same name work on the same
     * data.
     */
    private final SharedPreferences sp;

    public SPUtils(String spName) {
        sp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply returns at once and writes to disk in the background; a process killed right
        // afterwards may lose the write.
        sp.edit().putString(key, value).apply();
    }

    /** The stored string, or "" when the key is absent. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        // A key stored with another type makes getString throw ClassCastException; the same holds
        // for the other getters.
        return sp.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** The stored flag, or false when the key is absent. */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /** Removes every key of this file. */
    public void clear() {
        // Only this file is emptied; files with other names keep their keys.
        sp.edit().clear().apply();
    }
}
