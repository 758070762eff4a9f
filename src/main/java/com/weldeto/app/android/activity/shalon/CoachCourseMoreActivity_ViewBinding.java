/*
 * Connects CoachCourseMoreActivity to its layout: the constructor fills three view fields and
 * makes the back view call back(), and unbind undoes both, once only.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of CoachCourseMoreActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CoachCourseMoreActivity_ViewBinding implements Unbinder {
  private CoachCourseMoreActivity target;

  /**
   * The back view has no field on the activity, so the binding keeps it just to remove its
   * listener in unbind.
   */
  private View backView;

  public CoachCourseMoreActivity_ViewBinding(CoachCourseMoreActivity target) {
    // Searches from the window's decor view, so the content view must be set first or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CoachCourseMoreActivity_ViewBinding(final CoachCourseMoreActivity target, View source) {
    this.target = target;

    View view;
    target.sharon_list = Utils.findRequiredViewAsType(source, R.id.sharon_list, "field 'sharon_list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // Repeat clicks are dropped until a re-enable posted to the main thread runs, so a quick
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CoachCourseMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharon_list = null;
    target.mRefreshLayout = null;
    target.tab = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
