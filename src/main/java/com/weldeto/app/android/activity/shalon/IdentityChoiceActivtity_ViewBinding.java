/*
 * Connects IdentityChoiceActivtity to its layout by looking up views by id, either under the
 * activity's decor view or under a given root. It fills the coach_btn and practice fields and
 * attaches debouncing click listeners that forward to the matching target methods. Start and back
 * get only a click handler, with no field. Each clicked view is kept in a field so unbind can
 * detach its listener later, and unbind may run only once.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class IdentityChoiceActivtity_ViewBinding implements Unbinder {
  private IdentityChoiceActivtity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View view7f090199;

  private View view7f090599;

  private View view7f0906f3;

  private View view7f0900c6;

  public IdentityChoiceActivtity_ViewBinding(IdentityChoiceActivtity target) {
    // Uses the activity's whole window content as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityChoiceActivtity_ViewBinding(final IdentityChoiceActivtity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.coach_btn, "field 'coach_btn' and method 'coach_btn'");
    target.coach_btn = Utils.castView(view, R.id.coach_btn, "field 'coach_btn'", LinearLayout.class);
    view7f090199 = view;
    // The debouncing listener drops rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coach_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.practice, "field 'practice' and method 'practice'");
    target.practice = Utils.castView(view, R.id.practice, "field 'practice'", LinearLayout.class);
    view7f090599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.practice();
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'start'");
    view7f0906f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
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
    IdentityChoiceActivtity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coach_btn = null;
    target.practice = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
    view7f0906f3.setOnClickListener(null);
    view7f0906f3 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
