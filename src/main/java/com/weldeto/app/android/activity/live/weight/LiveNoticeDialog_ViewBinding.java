/*
 * Binds LiveNoticeDialog's release button, content box, view pager and tab layout, and routes taps
 * on the release button and the close view to release_btn and ivClose. The release button is both
 * a field and a click target, so it is fetched once and then cast. Both clicked views are kept so
 * unbind can take their listeners off, and unbind clears the dialog's fields and may run only
 * once.
 */
package com.weldeto.app.android.activity.live.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

/**
 * Binds the @BindView fields and @OnClick methods of LiveNoticeDialog, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class LiveNoticeDialog_ViewBinding implements Unbinder {
  private LiveNoticeDialog target;

  private View releaseBtnView;

  private View ivCloseView;

  public LiveNoticeDialog_ViewBinding(final LiveNoticeDialog target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same view serves as the click target; castView then
    // checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.release_btn, "field 'release_btn' and method 'release_btn'");
    target.release_btn = Utils.castView(view, R.id.release_btn, "field 'release_btn'", TextView.class);
    releaseBtnView = view;
    // Debounced, so a quick double tap calls release_btn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_btn();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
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
    LiveNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.release_btn = null;
    target.content = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Removing the listeners drops their hold on the dialog; ivClose has no field of its own, so
    // its view is released only here.
    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
