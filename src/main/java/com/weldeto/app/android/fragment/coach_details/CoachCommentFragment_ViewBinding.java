/*
 * Looks up the fragment's three views in source and stores them into its fields; unbind nulls them
 * again so the fragment stops holding the views.
 */
package com.weldeto.app.android.fragment.coach_details;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields of CoachCommentFragment, as butterknife-compiler generates it.
 */
public class CoachCommentFragment_ViewBinding implements Unbinder {
  private CoachCommentFragment target;

  public CoachCommentFragment_ViewBinding(CoachCommentFragment target, View source) {
    this.target = target;

    // A view that is missing or of another type fails here with an exception naming the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.not_data_layout = Utils.findRequiredViewAsType(source, R.id.not_data_layout, "field 'not_data_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoachCommentFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.list = null;
    target.not_data_layout = null;
  }
}
