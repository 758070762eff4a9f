/*
 * Gives the fans page its refresh layout, list and empty-data layout from the root view. After
 * unbind all three are null again, so the fragment must not touch them past that point.
 */
package com.weldeto.app.android.fragment.news;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of FansFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  public FansFragment_ViewBinding(final FansFragment target, View source) {
    this.target = target;

    // The field mRefreshLayout is found under the id refreshLayout, not under an id with a
    // matching name.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.not_data_layout = Utils.findRequiredViewAsType(source, R.id.not_data_layout, "field 'not_data_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above.
    this.target = null;

    target.mRefreshLayout = null;
    target.list = null;
    target.not_data_layout = null;
  }
}
