/*
 * Connects DailySettingActivity to its layout: it assigns the switch1 field and routes the back
 * button to back(). The one-argument form searches the decor view, so the content view must
 * already be set. unbind() may run only once: it sets switch1 to null and detaches the back
 * listener.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of DailySettingActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class DailySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind(), which makes a repeated call throw.
   */
  private DailySettingActivity target;

  private View backView;

  public DailySettingActivity_ViewBinding(DailySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailySettingActivity_ViewBinding(final DailySettingActivity target, View source) {
    this.target = target;

    View view;
    // Bound as android.widget.Switch, so any other type under this id fails the cast.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // Debounced: a second tap before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DailySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch1 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
