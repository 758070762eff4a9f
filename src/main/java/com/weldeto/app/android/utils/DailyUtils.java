/*
 * Writes an event with a reminder into the system calendar through the CalendarContract provider.
 * insertCalendarEvent picks a calendar with findCalendar, falling back to addCalendar, and inserts
 * the event there. It then inserts a reminder that points at the new event's id, read from the
 * returned Uri. Any null result ends in false, and security or argument errors from the provider
 * are caught and also give false, so callers only check the boolean.
 */
package com.weldeto.app.android.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Puts a booked live session into the phone's calendar, with a reminder, when the user's daily
 * setting allows it (common/v2/get_setting: isCanSaveCalendar).
 */
public class DailyUtils {

    /**
     * This is the identity of the local calendar that addCalendar creates; the account name and
     * type must match the query parameters of its insert Uri.
     */
    private static final String CALENDAR_NAME = "weldeto";
    private static final String CALENDAR_ACCOUNT = "weldeto@local";
    private static final String CALENDAR_DISPLAY_NAME = "云对话日程";
    /** The reminder goes off this many minutes before the start. */
    private static final int REMINDER_MINUTES = 10;

    /**
     * Adds an event from begin to end (milliseconds) to the first calendar on the phone, or to a
     * local calendar of the app created for it, with a reminder REMINDER_MINUTES before. False
     * when there is no calendar provider or the calendar permission is missing.
     */
    public static boolean insertCalendarEvent(Context context, String title, String description, long begin, long end) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // The first calendar the provider lists may belong to an account rather than to this
            // app.
            long calendarId = findCalendar(resolver);
            if (calendarId < 0) {
                calendarId = addCalendar(resolver);
            }
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, begin);
            event.put(CalendarContract.Events.DTEND, end);
            // HAS_ALARM marks that the event has reminders; the reminder row itself is added
            // below.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone on events. begin and end are UTC milliseconds, so
            // the zone does not shift the times.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the Uri's last segment: ".../events/42" gives 42.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If this insert fails, the event stays in the calendar without a reminder, yet false
            // is returned.
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static long findCalendar(ContentResolver resolver) {
        // Only the id column is read, with no selection, so any calendar the app can see
        // qualifies. Try-with-resources also accepts a null cursor.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    private static long addCalendar(ContentResolver resolver) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may create calendars, so the insert presents itself as one for the
        // local account.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        // -1 means no calendar was created, which insertCalendarEvent turns into false.
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}
