package com.weldeto.android.newliveroom.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of the live room, the cloud ground list, the studio calendar and the detail
 * screens (device time zone).
 */
public class DateUtil {

    /**
     * The date a text describes in the given pattern, e.g. ("2024-05-06 19:30", "yyyy-MM-dd HH:mm").
     * Text that does not match gives null.
     */
    public static Date getDateByMyDateStr(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The clock time of a moment in milliseconds, "HH:mm". */
    public static String getDateByMyDateStr1(long millis) {
        return format("HH:mm", millis);
    }

    /** The day of a moment in milliseconds, "yyyy-MM-dd" (the form TimerUtils.IsToday reads). */
    public static String getDateByMyDateStr3(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** Day and clock time of a moment in milliseconds, "yyyy-MM-dd HH:mm". */
    public static String getDateByMyDateStr4(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** The clock time of a chat message sent at a moment in milliseconds, "HH:mm". */
    public static String get_current_time(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * The clock time of a moment given as text of its milliseconds, "HH:mm"; text that is not a
     * number gives "".
     */
    public static String get_current_time(String millis) {
        try {
            return get_current_time(Long.parseLong(millis.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** The current month, "yyyy-MM", as the studio list asks for it. */
    public static String getTodayMonth() {
        return format("yyyy-MM", System.currentTimeMillis());
    }

    /** The month of a date, "yyyy-MM", as the studio list asks for it. */
    public static String getStringTime(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
    }

    /** The month of a date for a title, "yyyy年MM月". */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(date);
    }

    /** A date in the given pattern. */
    public static String getFormatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The first day (00:00:00) of a month; month runs from 1 to 12. */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /** The last day (23:59:59) of a month; month runs from 1 to 12. */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 23, 59, 59);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
