/*
 * Parses server date and duration strings and answers day comparisons. parse is the shared entry:
 * it tries the patterns from longest to shortest, strictly, in the device's default time zone, and
 * returns null rather than throwing. Date2ms and the IsToday family build on parse, while Date2s
 * splits a clock-style length by hand.
 */
package com.weldeto.app.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time conversions of the detail and course screens: live start times to milliseconds, lesson
 * lengths to seconds, and which day a date string falls on.
 */
public class TimerUtils {

    /** Patterns a live time may come in, tried in this order. */
    private static final String[] DATE_TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Milliseconds since the epoch of a time such as "2024-05-06 19:30:00" or "2024-05-06 19:30"
     * (device time zone). An empty or unreadable time gives 0.
     */
    public static long Date2ms(String dateTime) {
        Date date = parse(dateTime);
        // 0 doubles as the error value, so a caller cannot tell an unreadable time from the epoch
        // itself.
        return date == null ? 0 : date.getTime();
    }

    /**
     * Seconds in a length written "HH:mm:ss", "mm:ss" or plain seconds, e.g. "01:02:03" gives 3723
     * and "10:00" gives 600. An empty or unreadable length gives 0.
     */
    public static long Date2s(String duration) {
        if (duration == null || duration.trim().isEmpty()) {
            return 0;
        }
        long seconds = 0;
        try {
            // Each part shifts the running total one unit left: "01:02:03" goes 0*60+1=1, then
            // 1*60+2=62, then 62*60+3=3723; a fourth part is read the same way.
            for (String part : duration.trim().split(":")) {
                // parseDouble accepts fractions such as "12.5", and the long cast cuts the
                // fraction off; an empty leading part, as in ":30", fails and gives 0.
                seconds = seconds * 60 + (long) Double.parseDouble(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    /** The clock time of a moment in milliseconds, "HH:mm:ss" (a manuscript line's time). */
    public static String getDateToString(long millis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // local time zone matches the one parse uses.
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** True when the date ("yyyy-MM-dd", time part ignored) is today. */
    public static boolean IsToday(String day) {
        return isDayFromToday(day, 0);
    }

    /** True when the date ("yyyy-MM-dd", time part ignored) is tomorrow. */
    public static boolean IsTomorrowDay(String day) {
        return isDayFromToday(day, 1);
    }

    /** True when the date ("yyyy-MM-dd", time part ignored) is yesterday. */
    public static boolean IsYesterday(String day) {
        return isDayFromToday(day, -1);
    }

    /**
     * Compares calendar year and day of year, not a 24-hour window, so 23:59 today and 00:01
     * tomorrow are one day apart.
     */
    private static boolean isDayFromToday(String day, int offsetDays) {
        Date date = parse(day);
        if (date == null) {
            return false;
        }
        Calendar target = Calendar.getInstance();
        // Adding days through Calendar rolls over month and year ends: 31 December plus one is 1
        // January of the next year, which the YEAR check then matches.
        target.add(Calendar.DAY_OF_YEAR, offsetDays);
        Calendar given = Calendar.getInstance();
        given.setTime(date);
        return given.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && given.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
    }

    private static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // Order matters because DateFormat.parse accepts a leading match and ignores the rest;
        // with "yyyy-MM-dd" first, "2024-05-06 19:30:00" would parse as midnight.
        for (String pattern : DATE_TIME_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Non-lenient parsing rejects dates such as "2024-02-30" instead of rolling them into
            // March.
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return null;
    }
}
