/*
 * Binds DemandMoreActivity's XTabLayout, SmartRefreshLayout and RecyclerView into fields and makes
 * the back view call back(); unbind undoes it and refuses to run twice.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of DemandMoreActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class DemandMoreActivity_ViewBinding implements Unbinder {
  private DemandMoreActivity target;

  /**
   * Kept only so unbind can remove the back listener; the activity has no field for this view.
   */
  private View backView;

  public DemandMoreActivity_ViewBinding(DemandMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandMoreActivity_ViewBinding(final DemandMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    // The refreshLayout id lands in a field named smartRefreshLayout here, where other activities
    // in this package use mRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // Captures target from the constructor parameter, which is why that parameter is final; the
    // capture lasts until unbind sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DemandMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.smartRefreshLayout = null;
    target.list = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
