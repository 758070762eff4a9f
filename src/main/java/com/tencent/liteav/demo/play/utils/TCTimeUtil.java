/*
 * Turns a count of seconds into a clock-style label.
 */
package com.tencent.liteav.demo.play.utils;

import java.util.Locale;

/**
 * Formats play positions for the time labels.
 */
public class TCTimeUtil {

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on: 75 gives "01:15", 3725 gives
     * "01:02:05".
     */
    public static String formattedTime(long second) {
        long hours = second / 3600;
        // Minutes within the hour: 4000 % 3600 is 400, and 400 / 60 is 6, so 4000 gives
        // "01:06:40".
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        // Below one hour the hours part is left out: 59 gives "00:59".
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
