/*
 * Returns a new random UUID in its standard hyphenated string form.
 */
package com.weldeto.android.newliveroom.util;

import java.util.UUID;

public class UniversalUtils {
    /**
     * 获取唯一标识符
     */
    public static String getUUid(){
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }



}
