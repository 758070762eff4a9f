/*
 * Looks up OriginClassifyActivity's list and back control under a root view, stores the list in
 * the activity, and sends back taps to back() through a debouncing listener. The two-argument
 * constructor does all the work. unbind() undoes it once, clearing the activity's field and the
 * stored back view so neither side keeps the other alive.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of OriginClassifyActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class OriginClassifyActivity_ViewBinding implements Unbinder {
  private OriginClassifyActivity target;

  /**
   * Kept only so unbind() can detach the listener, because the back control has no field on the
   * activity.
   */
  private View backView;

  public OriginClassifyActivity_ViewBinding(OriginClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OriginClassifyActivity_ViewBinding(final OriginClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.origin_list = Utils.findRequiredViewAsType(source, R.id.origin_list, "field 'origin_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    OriginClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.origin_list = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
