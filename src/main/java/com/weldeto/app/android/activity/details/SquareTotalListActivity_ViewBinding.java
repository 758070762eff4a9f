/*
 * Looks up the tab strip and pager under a root, stores them in SquareTotalListActivity, and sends
 * debounced back taps to its back() method. unbind() clears both fields and the back listener. It
 * may run only once; a second call throws.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

/**
 * Connects SquareTotalListActivity's tab strip, pager and back button to the views in its layout.
 */
public class SquareTotalListActivity_ViewBinding implements Unbinder {
  private SquareTotalListActivity target;

  /**
   * The back control has no activity field, so its view is kept here to remove the listener in
   * unbind().
   */
  private View backView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public SquareTotalListActivity_ViewBinding(SquareTotalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SquareTotalListActivity_ViewBinding(final SquareTotalListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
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
    SquareTotalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
