/*
 * Fills the fragment's recyclerview and smart_refresh fields from the root view passed in, and
 * empties them again on unbind. The binding holds the fragment in target only between those two
 * calls. No listeners are set, so unbind has nothing to detach.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of ContractDetailsFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ContractDetailsFragment_ViewBinding implements Unbinder {
  private ContractDetailsFragment target;

  public ContractDetailsFragment_ViewBinding(final ContractDetailsFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContractDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind stops at the check above.
    this.target = null;

    target.recyclerview = null;
    target.smart_refresh = null;
  }
}
