/*
 * Binds MyCoachRecordActivity's back ImageView and llWrap LinearLayout and wires two clicks: back
 * to back() and close_btn to close_btn(). The back view is both a field and a click source, so it
 * is found once and cast. unbind clears both fields, detaches both listeners and works only once.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of MyCoachRecordActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class MyCoachRecordActivity_ViewBinding implements Unbinder {
  private MyCoachRecordActivity target;

  private View backView;

  private View closeBtnView;

  public MyCoachRecordActivity_ViewBinding(MyCoachRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCoachRecordActivity_ViewBinding(final MyCoachRecordActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View so the same instance can go into the field and receive the listener;
    // castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.llWrap = Utils.findRequiredViewAsType(source, R.id.ll_wrap, "field 'llWrap'", LinearLayout.class);
    // close_btn has no activity field; this binding keeps the view only to detach its listener.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close_btn'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn();
      }
    });
  }

  @Override
  public void unbind() {
    MyCoachRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.llWrap = null;

    backView.setOnClickListener(null);
    backView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
