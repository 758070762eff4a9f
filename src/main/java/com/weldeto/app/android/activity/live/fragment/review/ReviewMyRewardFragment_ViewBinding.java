/*
 * Does for ReviewMyRewardFragment what the MyRewardFragment binding does: six views looked up by
 * id in the inflated root are written into the fragment's fields, and unbind nulls all six.
 * Construction must come before the fields are read, and unbind may run only once.
 */
package com.weldeto.app.android.activity.live.fragment.review;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of ReviewMyRewardFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ReviewMyRewardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which uses null here to reject a second call.
   */
  private ReviewMyRewardFragment target;

  public ReviewMyRewardFragment_ViewBinding(final ReviewMyRewardFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // income, income_tv and both layouts must be present in this fragment's layout too, or binding
    // fails when the view is created.
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.income_layout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'income_layout'", LinearLayout.class);
    target.income_tv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'income_tv'", TextView.class);
    target.point_layout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'point_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReviewMyRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of a destroyed layout.
    target.mRefreshLayout = null;
    target.list = null;
    target.income = null;
    target.income_layout = null;
    target.income_tv = null;
    target.point_layout = null;
  }
}
