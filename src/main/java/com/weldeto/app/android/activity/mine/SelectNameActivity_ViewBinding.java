/*
 * Butter Knife binding for SelectNameActivity. The constructor finds key_word,
 * recyclerview_selename, tv_clear and refreshLayout in the given root and assigns them to the
 * activity. It attaches debounced click listeners that call tv_clear and back. unbind clears the
 * fields and listeners.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

public class SelectNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-cleared check.
   */
  private SelectNameActivity target;

  /**
   * The clicked views are kept so their listeners can be removed; back has no field in the
   * activity.
   */
  private View tvClearView;

  private View backView;

  public SelectNameActivity_ViewBinding(SelectNameActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SelectNameActivity_ViewBinding(final SelectNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an exception that includes the quoted description.
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    target.recyclerview_selename = Utils.findRequiredViewAsType(source, R.id.recyclerview_selename, "field 'recyclerview_selename'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearView = view;
    // Repeated taps that arrive before the previous one is handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
    SelectNameActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key_word = null;
    target.recyclerview_selename = null;
    target.tv_clear = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
