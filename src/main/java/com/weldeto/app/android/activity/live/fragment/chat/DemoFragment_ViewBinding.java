/*
 * Finds DemoFragment's views in the inflated layout and assigns them to its bound fields. It then
 * wires the word_view_back and title_layout views to the fragment methods of the same names
 * through debouncing click listeners. unbind undoes all of it and may run only once.
 */
package com.weldeto.app.android.activity.live.fragment.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class DemoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private DemoFragment target;

  /**
   * Kept so unbind can remove the click listener from word_view_back; view7f0907aa does the same
   * for title_layout.
   */
  private View view7f0908cd;

  private View view7f0907aa;

  public DemoFragment_ViewBinding(final DemoFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // a null field.
    target.demo_rv = Utils.findRequiredViewAsType(source, R.id.demo_rv, "field 'demo_rv'", RecyclerView.class);
    target.X5TbsView = Utils.findRequiredViewAsType(source, R.id.X5TbsView, "field 'X5TbsView'", RelativeLayout.class);
    target.word_view = Utils.findRequiredViewAsType(source, R.id.word_view, "field 'word_view'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.word_view_back, "method 'word_view_back'");
    view7f0908cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.word_view_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'title_layout'");
    view7f0907aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_layout();
      }
    });
  }

  @Override
  public void unbind() {
    DemoFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demo_rv = null;
    target.X5TbsView = null;
    target.word_view = null;
    target.title_tv = null;
    target.refresh_layout = null;

    view7f0908cd.setOnClickListener(null);
    view7f0908cd = null;
    view7f0907aa.setOnClickListener(null);
    view7f0907aa = null;
  }
}
