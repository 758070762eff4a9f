/*
 * Fills RewardRecordFragment's refresh layout and list fields from the inflated root view and
 * clears them on unbind, so the fragment holds no views once unbound; binding must happen before
 * those fields are used.
 */
package com.weldeto.app.android.activity.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of RewardRecordFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class RewardRecordFragment_ViewBinding implements Unbinder {
  private RewardRecordFragment target;

  public RewardRecordFragment_ViewBinding(final RewardRecordFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardRecordFragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.list = null;
  }
}
