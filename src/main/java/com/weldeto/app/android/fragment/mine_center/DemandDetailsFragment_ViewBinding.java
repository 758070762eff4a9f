/*
 * Gives the fragment its recyclerview and smart_refresh_layout from the root view and takes them
 * back on unbind, so the fragment can use them only between those two calls. No click handlers are
 * bound, so the constructor only looks views up.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of DemandDetailsFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class DemandDetailsFragment_ViewBinding implements Unbinder {
  private DemandDetailsFragment target;

  public DemandDetailsFragment_ViewBinding(final DemandDetailsFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DemandDetailsFragment target = this.target;
    // Each binding object can unbind once; after that target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smart_refresh_layout = null;
  }
}
