// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a builder collects for its picker. */
public class PickerOptions {
    public final Context context;
    public String title = "";
    public boolean outSideCancelable = true;
    /**
     * These two stay 0 here unless set, and addWheel reads 0 as keep the platform wheel's own
     * colour and size. The library starts from set defaults of its own.
     */
    public int textColorCenter;
    public int contentTextSize;
    public View.OnClickListener cancelListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
