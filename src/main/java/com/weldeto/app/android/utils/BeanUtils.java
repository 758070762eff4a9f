/*
 * Builds a query map from a bean by reflection, walking from its own class up through each
 * superclass below Object.
 */
package com.weldeto.app.android.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Turns a request bean into the query parameters of a GET call.
 */
public class BeanUtils {

    /**
     * One entry per instance field that is not null, keyed by the field's name (the query
     * parameter's name). Retrofit rejects null query values, so unset fields are left out.
     */
    public static HashMap<String, Object> bean2Map(Object bean) {
        HashMap<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        for (Class<?> type = bean.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static and synthetic fields are skipped. Subclasses are read first, so a
                // non-null subclass field hides a superclass field with the same name.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    // Required to read private fields.
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }
}
