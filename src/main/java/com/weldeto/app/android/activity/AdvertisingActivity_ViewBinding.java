/*
 * Looks up four views of the activity's layout, stores them in the activity's fields, and wires
 * img and back to the activity's img() and back() methods; unbind() undoes all of it once.
 */
package com.weldeto.app.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of AdvertisingActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  /**
   * Kept only so unbind() can remove the click listener.
   */
  private View imgView;

  private View backView;

  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // Uses the window's decor view as the search root, so it has to run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'img'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a fast double tap calls img() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.liner_layout = Utils.findRequiredViewAsType(source, R.id.liner_layout, "field 'liner_layout'", RelativeLayout.class);
    target.launch_img = Utils.findRequiredViewAsType(source, R.id.launch_img, "field 'launch_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind() throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.back = null;
    target.liner_layout = null;
    target.launch_img = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click classes.
    imgView.setOnClickListener(null);
    imgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
