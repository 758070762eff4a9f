/*
 * Binds MineCardActivity's card list, refresh layout and tab layout from a view tree and sends
 * back-view clicks to back(). The constructor and unbind are paired: the constructor sets three
 * activity fields and one listener, and unbind clears exactly those and works only once.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of MineCardActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class MineCardActivity_ViewBinding implements Unbinder {
  private MineCardActivity target;

  private View backView;

  public MineCardActivity_ViewBinding(MineCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCardActivity_ViewBinding(final MineCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name in its message when the id is missing
    // or the view is not the given class, for example when card_list is not a RecyclerView.
    target.card_list = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'card_list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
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
    MineCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_list = null;
    target.mRefreshLayout = null;
    target.tabLayout = null;

    // Detaching the listener releases the activity reference held by the anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
