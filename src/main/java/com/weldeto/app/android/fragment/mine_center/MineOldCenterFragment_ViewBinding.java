/*
 * Sets the fragment's two tab bars, its list and its refresh layout from the root view, and nulls
 * all four on unbind. If a lookup throws part way, the fields assigned before it stay set.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of MineOldCenterFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class MineOldCenterFragment_ViewBinding implements Unbinder {
  private MineOldCenterFragment target;

  public MineOldCenterFragment_ViewBinding(final MineOldCenterFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    // tab and tabLayout are two separate views with their own ids, and both are read as
    // XTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineOldCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.tab = null;
    target.tabLayout = null;
    target.list = null;
    target.refreshLayout = null;
  }
}
