/*
 * Binds BenefitResultActivity's six view fields by id and attaches debounced click listeners that
 * forward taps on result_btn and back to the activity's methods of the same names. unbind clears
 * those fields and listeners, and a second call throws IllegalStateException.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * 申请结果
 */
public class BenefitResultActivity_ViewBinding implements Unbinder {
  private BenefitResultActivity target;

  /**
   * Holds the result_btn view only so unbind can detach its listener.
   */
  private View view2131297824;

  /**
   * back has no field on the activity, so this is the only reference used to detach its listener.
   */
  private View view2131296454;

  public BenefitResultActivity_ViewBinding(BenefitResultActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BenefitResultActivity_ViewBinding(final BenefitResultActivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.result_icon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'result_icon'", ImageView.class);
    target.contents = Utils.findRequiredViewAsType(source, R.id.contents, "field 'contents'", TextView.class);
    // A single lookup feeds both the result_btn field and its click binding.
    view = Utils.findRequiredView(source, R.id.result_btn, "field 'result_btn' and method 'result_btn'");
    target.result_btn = Utils.castView(view, R.id.result_btn, "field 'result_btn'", TextView.class);
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.result_btn();
      }
    });
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BenefitResultActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.result_icon = null;
    target.contents = null;
    target.result_btn = null;
    target.scroll_view = null;
    target.top_layout = null;

    // The listeners capture target, so detaching them releases the activity from the views.
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
