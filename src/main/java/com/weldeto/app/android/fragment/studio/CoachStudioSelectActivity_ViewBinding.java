/*
 * Binds the search page's refresh layout, list, keyword box and clear icon, wires the clear icon
 * to tv_clear() and wires the back view to back(). The one-argument constructor binds against the
 * window's decor view, so the content view must already be set. The two-argument constructor takes
 * any root. unbind clears the fields, then detaches both listeners.
 */
package com.weldeto.app.android.fragment.studio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of CoachStudioSelectActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CoachStudioSelectActivity_ViewBinding implements Unbinder {
  private CoachStudioSelectActivity target;

  private View tvClearView;

  private View ivBackView;

  public CoachStudioSelectActivity_ViewBinding(CoachStudioSelectActivity target) {
    // Views are searched from the decor view, which holds the whole window, so ids anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public CoachStudioSelectActivity_ViewBinding(final CoachStudioSelectActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearView = view;
    // Debouncing means a second tap that arrives before the first is handled does not call
    // tv_clear() again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    // iv_back has no field, so ivBackView is the only reference kept to it, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CoachStudioSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
    target.key_word = null;
    target.tv_clear = null;

    // The held views are used here because tv_clear on the target is already null and iv_back
    // never had a field.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
