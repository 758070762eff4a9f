/*
 * Stores objects as JSON in SharedPreferences, with one preferences file per key and one entry per
 * class name, plus a separate suffixed entry for lists. Token, UUID, link-mic flag and login info
 * sit on top as static fields. They load lazily from storage on first read, and each set writes to
 * memory and storage together. init must run before any other call, because every read and write
 * uses the stored Context.
 */
package com.weldeto.android.newliveroom.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldeto.android.newliveroom.bean.LoginInfo;

import java.util.List;

public class UserInfoUtil {
    /**
     * Set once by init and used by each save and get to open the preferences files.
     */
    private static Context context;
    private static LoginInfo user;
    private static String token;
    private static String uuid;
    private static Boolean isConnectionMike;

    private UserInfoUtil() {
    }

    public static void init(Context context) {
        UserInfoUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * @param data model对象
     */
    public static <T>void save(T data, Class<T> clz) {
        save(data, DEFAULT, clz);
    }

    /**
     * @param data 实体，model对象
     * @param key 用于区分不同数据
     */
    public static <T>void save(T data, String key, Class<T> clz) {
        // The key names the preferences file and the class name names the entry, so setToken
        // writes the entry java.lang.String in the file TOKEN.
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (data == null) {
            // A null value removes the entry, so a later get returns null instead of stale data.
            edit.remove(clz.getName());
        } else {
            String json = JsonUtil.entityToJson(data);
            edit.putString(clz.getName(), json);
        }
        edit.apply();
    }
    public static <T>void saveList(List<T> datas, Class<T> clz) {
        saveList(datas, DEFAULT, clz);
    }

    /**
     * @param datas 实体，model对象
     * @param key 用于区分不同数据
     */
    public static <T>void saveList(List<T> datas, String key, Class<T> clz) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (datas == null) {
            // The _LIST suffix keeps a list of a class apart from a single object of the same
            // class in the same file.
            edit.remove(clz.getName() + LIST);
        } else {
            String json = JsonUtil.entityToJson(datas);
            edit.putString(clz.getName() + LIST, json);
        }
        edit.apply();
    }

    /**
     * 不存在或解析失败时返回null
     */
    public static <T>T get(Class<T> modelClass) {
        return get(modelClass, DEFAULT);
    }

    /**
     * @param key 用于区分不同数据
     * 不存在或解析失败时返回null
     */
    public static <T>T get(Class<T> modelClass, String key) {
        if (modelClass == null) {
            return null;
        }

        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // A missing entry returns null without parsing, and a parse failure is caught below and
        // also gives null.
        if (sp != null && sp.contains(modelClass.getName())) {
            String json = sp.getString(modelClass.getName(), "");
            try {
                return JsonUtil.jsonToEntity(json, modelClass);
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }
    /**
     * 不存在或解析失败时返回null
     */
    public static <T>List<T> getList(Class<T> modelClass) {
        return getList(modelClass, DEFAULT);
    }

    /**
     * @param key 用于区分不同数据
     * 不存在或解析失败时返回null
     */
    public static <T>List<T> getList(Class<T> modelClass, String key) {
        if (modelClass == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        if (sp != null && sp.contains(modelClass.getName() + LIST)) {
            String json = sp.getString(modelClass.getName() + LIST, "");
            try {
                return JsonUtil.jsonToEntityList(json, modelClass);
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * This file is used by the overloads that take no key, such as the login info.
     */
    private static final String DEFAULT = "DEFAULT";
    private static final String LIST = "_LIST";

    public static Boolean getIsConnectionMike() {
        // The value is loaded from storage only while the cached value is null, so a stored null
        // is read again on every call.
        if (isConnectionMike == null) {
            isConnectionMike = get(Boolean.class, "Connection");
        }
        return isConnectionMike;
    }

    public static void setIsConnectionMike(Boolean isconnectionMike) {
        // Memory is updated at once, while apply writes to disk in the background.
        isConnectionMike = isconnectionMike;
        save(isconnectionMike, "Connection",Boolean.class);
    }

    public static String getToken() {
        if (token == null) {
            token = get(String.class,"TOKEN");
        }
        return token;
    }

    public static void setToken(String token) {
        UserInfoUtil.token = token;
        save(token, "TOKEN",String.class);
    }

    public static String getUuid() {
        if (uuid == null) {
            uuid = get(String.class,"UUID");
        }
        return uuid;
    }

    public static void setUuid(String uuid) {
        UserInfoUtil.uuid = uuid;
        save(uuid, "UUID",String.class);
    }

    public static LoginInfo getUserInfo() {
        if (user == null) {
            user = get(LoginInfo.class);
        }
        return user;
    }


    public static void setUserInfo(LoginInfo user) {
        UserInfoUtil.user = user;
        save(user, LoginInfo.class);
    }
}
