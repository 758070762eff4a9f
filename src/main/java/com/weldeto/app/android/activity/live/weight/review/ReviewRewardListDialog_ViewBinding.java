/*
 * Connects ReviewRewardListDialog to its layout: the tab layout and pager fields are filled from
 * the source view, and a tap on the close icon calls ivClose, which dismisses the dialog. unbind
 * clears those fields and the listener, and it throws if called a second time.
 */
package com.weldeto.app.android.activity.live.weight.review;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

/**
 * Binds the @BindView fields and @OnClick methods of ReviewRewardListDialog, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ReviewRewardListDialog_ViewBinding implements Unbinder {
  private ReviewRewardListDialog target;

  /**
   * Kept for unbind; the close icon has no field of its own in the dialog.
   */
  private View ivCloseView;

  public ReviewRewardListDialog_ViewBinding(final ReviewRewardListDialog target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewRewardListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
