/*
 * Binds the WebView field of CustomerClientSeeActivity and wires the back view to its back method.
 * The back view is kept privately so unbind can remove its listener.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of CustomerClientSeeActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class CustomerClientSeeActivity_ViewBinding implements Unbinder {
  private CustomerClientSeeActivity target;

  private View backView;

  public CustomerClientSeeActivity_ViewBinding(CustomerClientSeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerClientSeeActivity_ViewBinding(final CustomerClientSeeActivity target, View source) {
    this.target = target;

    View view;
    // The type check fails unless the layout's web_view is a WebView.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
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
    CustomerClientSeeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the reference is dropped; the WebView is neither stopped nor destroyed here.
    target.web_view = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
