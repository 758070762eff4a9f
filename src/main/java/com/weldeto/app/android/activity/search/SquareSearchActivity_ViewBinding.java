/*
 * Connects a SquareSearchActivity to its keyword field, clear icon, result list and refresh
 * layout, found by id under a root view (the window's decor view for the one-argument
 * constructor). Debouncing click listeners on the clear icon, back view and search button call the
 * activity's tv_clear, back and search_btn. unbind nulls the activity's view fields, removes those
 * three listeners and throws IllegalStateException if called a second time.
 */
package com.weldeto.app.android.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class SquareSearchActivity_ViewBinding implements Unbinder {
  /**
   * A null target records that unbind has already run.
   */
  private SquareSearchActivity target;

  private View tvClearView;

  /**
   * back and search_btn have no activity field, so these references are the only way unbind can
   * reach their views.
   */
  private View backView;

  private View searchBtnView;

  public SquareSearchActivity_ViewBinding(SquareSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SquareSearchActivity_ViewBinding(final SquareSearchActivity target, View source) {
    this.target = target;

    View view;
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    // The clear icon serves as both a field and a click target, so it is found once and then cast,
    // and the description names both uses for the error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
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
    SquareSearchActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key_word = null;
    target.tv_clear = null;
    target.list = null;
    target.mRefreshLayout = null;

    // Detaching the listeners drops their captured references to the activity.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
