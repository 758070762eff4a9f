/*
 * Connects CircleSearchActivity to its layout with ButterKnife helpers: the constructor looks up
 * each view by id, stores it in the activity's fields, and attaches debounced click listeners that
 * call tv_clear, back and search_btn on the activity. unbind reverses this by clearing those
 * fields and detaching every listener, and the binding can only be cleared once. The activity must
 * already have its layout set before construction.
 */
package com.weldeto.app.android.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class CircleSearchActivity_ViewBinding implements Unbinder {
  private CircleSearchActivity target;

  private View tvClearView;
  private View backButtonView;
  private View searchBtnView;

  public CircleSearchActivity_ViewBinding(CircleSearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must be inflated first
    // or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CircleSearchActivity_ViewBinding(final CircleSearchActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    // The clear button is kept both as an activity field and locally, so unbind can later remove
    // its listener.
    View tvClear = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(tvClear, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearView = tvClear;
    tvClear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Back and search are only clickable, not stored on the activity, so only this binding keeps
    // references to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search_btn'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_btn();
      }
    });
  }

  @Override
  public void unbind() {
    CircleSearchActivity target = this.target;
    // A second unbind fails here because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.key_word = null;
    target.tv_clear = null;
    target.tab = null;
    target.list = null;
    target.mRefreshLayout = null;

    // Each listener's anonymous class holds the activity, so the listeners are removed to drop
    // those references.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
