/*
 * Binds WeChatStoreActivity's mX5WebView and back ImageView and wires back to back() and close_btn
 * to close_btn(). The web view is bound first, so a missing mX5WebView id throws before any click
 * listener is attached. unbind clears both fields and both listeners and can succeed only once.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.X5WebView;

/**
 * Binds the @BindView fields and @OnClick methods of WeChatStoreActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class WeChatStoreActivity_ViewBinding implements Unbinder {
  private WeChatStoreActivity target;

  private View backView;

  private View closeBtnView;

  public WeChatStoreActivity_ViewBinding(WeChatStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatStoreActivity_ViewBinding(final WeChatStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.mX5WebView, "field 'mX5WebView'", X5WebView.class);
    // One lookup serves both the back field and its listener; castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // close_btn is click-only: it has no activity field, only the view held here for unbind.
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
    WeChatStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mX5WebView = null;
    target.back = null;

    backView.setOnClickListener(null);
    backView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
