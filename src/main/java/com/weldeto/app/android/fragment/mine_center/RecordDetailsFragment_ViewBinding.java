/*
 * Hands the fragment its smartrefresh_view and recycler_view from the root view and drops them on
 * unbind. Unbind can run only once per binding object, because it clears target before it clears
 * the fields.
 */
package com.weldeto.app.android.fragment.mine_center;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of RecordDetailsFragment, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class RecordDetailsFragment_ViewBinding implements Unbinder {
  private RecordDetailsFragment target;

  public RecordDetailsFragment_ViewBinding(final RecordDetailsFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the failure message, and the lookup itself goes by
    // the id.
    target.smartrefresh_view = Utils.findRequiredViewAsType(source, R.id.smartrefresh_view, "field 'smartrefresh_view'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordDetailsFragment target = this.target;
    // A repeat unbind ends here and does not touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefresh_view = null;
    target.recycler_view = null;
  }
}
