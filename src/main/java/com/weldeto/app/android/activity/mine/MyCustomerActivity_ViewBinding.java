/*
 * Binds MyCustomerActivity's search EditText, sharon_list RecyclerView, tab XTabLayout and refresh
 * layout from a view tree, then routes the back view's click to back(). Only back has a listener,
 * so it is the only view this binding keeps for itself. unbind clears the four fields and the
 * listener and throws if repeated.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of MyCustomerActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class MyCustomerActivity_ViewBinding implements Unbinder {
  private MyCustomerActivity target;

  private View backView;

  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    // Searches the window's decor view, so the layout must already be inflated into the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerActivity_ViewBinding(final MyCustomerActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and stop at the first failure, leaving the earlier fields assigned.
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", EditText.class);
    target.sharon_list = Utils.findRequiredViewAsType(source, R.id.sharon_list, "field 'sharon_list'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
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
    MyCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding cannot be reused; a second unbind fails the check above.
    this.target = null;

    target.search_key = null;
    target.sharon_list = null;
    target.tab = null;
    target.mRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
