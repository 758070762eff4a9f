/*
 * Fills MineAttentionActivity's refresh layout, list and name text from a view tree and sends
 * back-view clicks to back(). Fields are assigned in constructor order, so a failing lookup throws
 * with earlier fields already set on the activity and later ones still null.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of MineAttentionActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class MineAttentionActivity_ViewBinding implements Unbinder {
  private MineAttentionActivity target;

  /**
   * Kept only so unbind can detach the click listener; back() takes no view argument.
   */
  private View backView;

  public MineAttentionActivity_ViewBinding(MineAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAttentionActivity_ViewBinding(final MineAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MineAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated unbind throws instead of touching the views
    // twice.
    this.target = null;

    target.mRefreshLayout = null;
    target.list = null;
    target.name = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as a final local.
    backView.setOnClickListener(null);
    backView = null;
  }
}
