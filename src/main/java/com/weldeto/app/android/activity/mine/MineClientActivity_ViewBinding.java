/*
 * Binds MineClientActivity's app bar, collapsing toolbar, view pager, refresh layout and a
 * RelativeLayout, then wires two click-only views: back to back() and linear_bill to
 * linear_bill(). Neither clickable view is stored on the activity; this binding keeps them so
 * unbind can detach their listeners. unbind clears the five fields and two listeners and throws if
 * called again.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.NoScrollViewPager;

/**
 * Binds the @BindView fields and @OnClick methods of MineClientActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class MineClientActivity_ViewBinding implements Unbinder {
  private MineClientActivity target;

  private View backView;

  private View linearBillView;

  public MineClientActivity_ViewBinding(MineClientActivity target) {
    // The decor view is used as the root, so every id must be present in the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MineClientActivity_ViewBinding(final MineClientActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The refresh layout here is bound from the smart_refresh id into smart_refresh, unlike the
    // refreshLayout id bound on the other screens.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_bill, "method 'linear_bill'");
    linearBillView = view;
    // Debounced like back: a tap that arrives before the main thread re-enables clicks after a
    // prior tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linear_bill();
      }
    });
  }

  @Override
  public void unbind() {
    MineClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding is spent; the null check above rejects repeat calls.
    this.target = null;

    target.appBar = null;
    target.toolbarLayout = null;
    target.viewPager = null;
    target.smart_refresh = null;
    target.layout = null;

    backView.setOnClickListener(null);
    backView = null;
    linearBillView.setOnClickListener(null);
    linearBillView = null;
  }
}
