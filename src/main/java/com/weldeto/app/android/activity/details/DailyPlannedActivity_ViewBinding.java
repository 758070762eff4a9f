/*
 * Connects DailyPlannedActivity to its layout: the constructor assigns the calendar and list
 * fields and routes the back and setting buttons to back() and setting_btn(). Every lookup is
 * required, so a missing id or a wrong view type throws. The one-argument form searches the
 * window's decor view, so the content view must be set first. unbind() clears everything once and
 * throws if it is called again.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of DailyPlannedActivity, as butterknife-compiler
 * generates it.
 */
public class DailyPlannedActivity_ViewBinding implements Unbinder {
  private DailyPlannedActivity target;

  private View backView;

  private View settingBtnView;

  public DailyPlannedActivity_ViewBinding(DailyPlannedActivity target) {
    // Requires the content view to be set already, since all lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DailyPlannedActivity_ViewBinding(final DailyPlannedActivity target, View source) {
    this.target = target;

    View view;
    // initView dereferences calendar_view and list, so both are null until this constructor has
    // run.
    target.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", CalendarView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // back and setting_btn are click targets only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn, "method 'setting_btn'");
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting_btn();
      }
    });
  }

  @Override
  public void unbind() {
    DailyPlannedActivity target = this.target;
    // target is the guard: it is set to null on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar_view = null;
    target.list = null;

    // Removing each listener drops the hold on the activity that the listener's captured target
    // gives.
    backView.setOnClickListener(null);
    backView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
  }
}
