// Stand-in for CalendarView (com.haibin:calendarview, not served): the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A calendar showing the week (Sunday first) of the selected day under a row of weekday names.
 * Days are drawn by the app's week view, com.haibin.calendarview.SimpleWeekView. A tap on a day
 * or scrollToCalendar selects it and tells the OnCalendarSelectListener. Days whose key
 * (Calendar.toString()) is in the map given to setSchemeDate are drawn marked.
 */
public class CalendarView extends LinearLayout {
    /**
     * Weekday names and the Sunday start are fixed in this stub, while the library lets the week
     * start be set.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * The library reads the week view class from the layout's week_view attribute; this stub fixes
     * it to this name.
     */
    private static final String WEEK_VIEW_CLASS = "com.haibin.calendarview.SimpleWeekView";

    private final WeekView weekView;
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private OnCalendarSelectListener listener;
    private boolean weekViewScrollable = true;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout names = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF999999);
            names.addView(text, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(names, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        weekView = createWeekView(context);
        weekView.mOwner = this;
        int rowHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(weekView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        select(day(getCurYear(), getCurMonth(), getCurDay()), false, false);
    }

    /** The app's week view, made the way a layout's week_view class name would be. */
    private static WeekView createWeekView(Context context) {
        try {
            return (WeekView) Class.forName(WEEK_VIEW_CLASS).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            return new WeekView(context) {
                @Override
                protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
                    canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
                    return true;
                }

                @Override
                protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
                    canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
                }

                @Override
                protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
                    canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                            isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                }
            };
        }
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Whether the week row may be swiped to other weeks; this stand-in shows one week only. */
    public void setWeekViewScrollable(boolean weekViewScrollable) {
        this.weekViewScrollable = weekViewScrollable;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Selects the day and shows its week; the listener hears of it (isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    /** Replaces all marks: each value's scheme and colour are drawn on the day of its key. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : new HashMap<>(schemeDates);
        showWeek();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    void select(Calendar calendar, boolean isClick) {
        select(calendar, isClick, true);
    }

    private void select(Calendar calendar, boolean isClick, boolean notify) {
        selected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        showWeek();
        if (notify && listener != null) {
            listener.onCalendarSelect(withScheme(selected), isClick);
        }
    }

    private void showWeek() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar day = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == selected.getYear() && day.getMonth() == selected.getMonth());
            days.add(withScheme(day));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        weekView.setup(days, selected);
    }

    private Calendar withScheme(Calendar day) {
        Calendar mark = schemes.get(day.toString());
        if (mark != null) {
            day.setScheme(mark.getScheme());
            day.setSchemeColor(mark.getSchemeColor());
        } else {
            day.setScheme(null);
        }
        return day;
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        int weekDay = c.get(java.util.Calendar.DAY_OF_WEEK);
        day.setWeekend(weekDay == java.util.Calendar.SATURDAY || weekDay == java.util.Calendar.SUNDAY);
        day.setCurrentDay(day.getYear() == getCurYear() && day.getMonth() == getCurMonth() && day.getDay() == getCurDay());
        day.setCurrentMonth(true);
        return day;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub keeps no date range, so it never calls this; the library calls it for a day
         * outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
