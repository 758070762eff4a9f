/*
 * Routes clicks on LogoutContentActivity's logout button and back view to its logout_btn and back
 * methods. No views are stored on the activity. Each clicked view is kept here so unbind can later
 * detach its listener.
 */
package com.weldeto.app.android.activity.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class LogoutContentActivity_ViewBinding implements Unbinder {
  private LogoutContentActivity target;

  private View view7f090476;

  private View view7f0900c6;

  public LogoutContentActivity_ViewBinding(LogoutContentActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutContentActivity_ViewBinding(final LogoutContentActivity target, View source) {
    this.target = target;

    View view;
    // This view has a click method but no field, so only the listener holder is kept.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'logout_btn'");
    view7f090476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target after the check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their references to the activity.
    view7f090476.setOnClickListener(null);
    view7f090476 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
