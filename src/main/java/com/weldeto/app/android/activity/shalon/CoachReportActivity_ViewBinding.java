/*
 * Binds CoachReportActivity's header, scroll and progress views: two plain views, a
 * SmartRefreshLayout, three RelativeLayouts, an ObservableScrollView and two CircleProgress
 * widgets go into activity fields, and the top-left view is made to call setBlack_back(). unbind
 * nulls all nine fields and removes that one listener, and is allowed once.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.CircleProgress;
import com.weldeto.app.android.widget.ObservableScrollView;

/**
 * Binds the @BindView fields and @OnClick methods of CoachReportActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CoachReportActivity_ViewBinding implements Unbinder {
  private CoachReportActivity target;

  /**
   * Holds the rl_top_left view, which the activity gets no field for, until unbind detaches its
   * listener.
   */
  private View rlTopLeftView;

  public CoachReportActivity_ViewBinding(CoachReportActivity target) {
    // Passes the decor view so lookups cover the whole window; calling it before the layout is set
    // makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CoachReportActivity_ViewBinding(final CoachReportActivity target, View source) {
    this.target = target;

    View view;
    // Typed as plain View, so this lookup accepts whatever widget the layout puts at top_view.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", View.class);
    target.top_view1 = Utils.findRequiredViewAsType(source, R.id.top_view1, "field 'top_view1'", View.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.orange_title_layout = Utils.findRequiredViewAsType(source, R.id.orange_title_layout, "field 'orange_title_layout'", RelativeLayout.class);
    target.white_title_layout = Utils.findRequiredViewAsType(source, R.id.white_title_layout, "field 'white_title_layout'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.coach_progress_bar = Utils.findRequiredViewAsType(source, R.id.coach_progress_bar, "field 'coach_progress_bar'", CircleProgress.class);
    target.user_progress_bar = Utils.findRequiredViewAsType(source, R.id.user_progress_bar, "field 'user_progress_bar'", CircleProgress.class);
    // The string only names the failing binding in the exception message when rl_top_left is
    // absent.
    view = Utils.findRequiredView(source, R.id.rl_top_left, "method 'setBlack_back'");
    rlTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs on the main thread through the debounced listener, so clicks in quick succession
        // call setBlack_back() once.
        target.setBlack_back();
      }
    });
  }

  @Override
  public void unbind() {
    CoachReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.top_view1 = null;
    target.refreshLayout = null;
    target.orange_title_layout = null;
    target.white_title_layout = null;
    target.scroll_view = null;
    target.top_layout = null;
    target.coach_progress_bar = null;
    target.user_progress_bar = null;

    rlTopLeftView.setOnClickListener(null);
    rlTopLeftView = null;
  }
}
