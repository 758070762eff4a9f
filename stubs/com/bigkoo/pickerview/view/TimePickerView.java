// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for the fields that setType turns on (year, month, day, hour, minute, second), kept
 * inside the range given by setRangDate.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar time = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) time.setTimeInMillis(options.date.getTimeInMillis());
        clamp();
        for (int i = 0; i < 6; i++) {
            if (options.type.length > i && options.type[i]) {
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            }
        }
        refreshWheels();
    }

    private void onWheelChanged() {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            int value = pickers[i].getValue() - (i == 1 ? 1 : 0);
            if (i == 2) value = Math.min(value, time.getActualMaximum(Calendar.DAY_OF_MONTH));
            if (i < 2) time.set(Calendar.DAY_OF_MONTH, 1);
            time.set(FIELDS[i], value);
        }
        clamp();
        refreshWheels();
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(time.getTime());
    }

    private void clamp() {
        if (options.startDate != null && time.before(options.startDate)) time.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && time.after(options.endDate)) time.setTimeInMillis(options.endDate.getTimeInMillis());
    }

    private void refreshWheels() {
        // Only the year wheel follows setRangDate here. Months, days and times keep their full
        // spans, and clamp() moves a choice outside the range back to its edge. The library
        // narrows those wheels in the first and last year instead.
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12,
                time.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            pickers[i].setMinValue(min[i]);
            pickers[i].setMaxValue(max[i]);
            pickers[i].setValue(time.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    @Override
    protected void onConfirm(View confirmView) {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(time.getTime(), confirmView);
    }
}
