/*
 * Connects the activity's fields and click methods to views found under one root. The one-argument
 * constructor uses the window's decor view as that root. The two-argument constructor finds each
 * view, stores it in the activity, and attaches a debouncing listener that calls the matching
 * handler. It also keeps each clickable view privately so unbind can detach its listener. unbind
 * nulls everything and refuses a second call.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Connects CoachContractActivity's fields and click handlers to the views in its layout.
 */
public class CoachContractActivity_ViewBinding implements Unbinder {
  private CoachContractActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity's own relative_save field is nulled
   * separately.
   */
  private View relativeSaveView;

  private View relativeWeixinView;

  private View backView;

  public CoachContractActivity_ViewBinding(CoachContractActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the layout are found, but
    // only once the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CoachContractActivity_ViewBinding(final CoachContractActivity target, View source) {
    this.target = target;

    View view;
    target.image_bill = Utils.findRequiredViewAsType(source, R.id.image_bill, "field 'image_bill'", ImageView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.relative_save, "field 'relative_save' and method 'relative_save'");
    target.relative_save = Utils.castView(view, R.id.relative_save, "field 'relative_save'", RelativeLayout.class);
    relativeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relative_save();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_weixin, "field 'relative_weixin' and method 'relative_weixin'");
    target.relative_weixin = Utils.castView(view, R.id.relative_weixin, "field 'relative_weixin'", RelativeLayout.class);
    relativeWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relative_weixin();
      }
    });
    // back has a handler but no field, so only the listener view is kept.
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
    CoachContractActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_bill = null;
    target.relative_save = null;
    target.relative_weixin = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    relativeSaveView.setOnClickListener(null);
    relativeSaveView = null;
    relativeWeixinView.setOnClickListener(null);
    relativeWeixinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
