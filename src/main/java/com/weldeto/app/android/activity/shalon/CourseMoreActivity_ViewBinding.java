/*
 * Binds CourseMoreActivity's list, refresh layout, XTabLayout, keyword EditText and clear button,
 * and routes clicks on the clear button to tv_clear() and on the back view to back(). The clear
 * button is both a field and a click target; unbind nulls all five fields and detaches both
 * listeners, once only.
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
 * Binds the @BindView fields and @OnClick methods of CourseMoreActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CourseMoreActivity_ViewBinding implements Unbinder {
  private CourseMoreActivity target;

  /**
   * Same view object as target.tv_clear, kept separately so unbind can still reach it after
   * nulling the activity's field.
   */
  private View tvClearView;

  private View backView;

  public CourseMoreActivity_ViewBinding(CourseMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseMoreActivity_ViewBinding(final CourseMoreActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.key_word = Utils.findRequiredViewAsType(source, R.id.key_word, "field 'key_word'", EditText.class);
    // Found once as a plain View and cast below, so the field and the listener share one lookup;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", ImageView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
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
    CourseMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.mRefreshLayout = null;
    target.tab = null;
    target.key_word = null;
    target.tv_clear = null;

    // Runs after target.tv_clear was nulled, which is why the binding's own reference is used
    // here.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
