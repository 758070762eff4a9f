/*
 * Returns true when a char sequence is null or has zero length.
 */
package com.pelrezo.lib;

public class RxHttpUtils {
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

}
