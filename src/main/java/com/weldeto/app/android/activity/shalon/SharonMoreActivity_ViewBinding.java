/*
 * Binds SharonMoreActivity's two tab layouts, list, search field and refresh layout as plain
 * fields. It hooks tv_clear and back to the activity methods of the same names through debouncing
 * click listeners. unbind nulls the fields, then detaches the two listeners and drops the views
 * kept for that, and it throws if called a second time.
 */
package com.weldeto.app.android.activity.shalon;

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

/**
 * Binds the @BindView fields and @OnClick methods of SharonMoreActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class SharonMoreActivity_ViewBinding implements Unbinder {
  private SharonMoreActivity target;

  /**
   * Kept so unbind can remove the listener set on tv_clear; backView below serves the same purpose
   * for back.
   */
  private View tvClearView;

  private View backView;

  public SharonMoreActivity_ViewBinding(SharonMoreActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SharonMoreActivity_ViewBinding(final SharonMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    // tv_clear is both an ImageView field and a click target, so it is found once, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    // The layout id is refreshLayout while the field is mRefreshLayout; the description names the
    // field.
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
    SharonMoreActivity target = this.target;
    // A second unbind finds target already null and throws instead of detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.list = null;
    target.tabLayout = null;
    target.key_word = null;
    target.tv_clear = null;
    target.mRefreshLayout = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
