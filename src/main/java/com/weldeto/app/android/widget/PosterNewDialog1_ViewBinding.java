/*
 * The constructor looks up every view in source once. The two field views are assigned straight
 * into the dialog. The four click views are kept here so that unbind can detach them, and each
 * gets a DebouncingOnClickListener that calls the dialog's matching method. unbind may run only
 * once: it nulls the dialog's fields and removes the listeners, after which those views no longer
 * call into the dialog.
 */
package com.weldeto.app.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of PosterNewDialog1, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class PosterNewDialog1_ViewBinding implements Unbinder {
  private PosterNewDialog1 target;

  /**
   * Kept only so unbind can remove the listener, since the dialog has no field for this button.
   */
  private View saveBtnView;

  private View wechatBtnView;

  private View pyqBtnView;

  private View backView;

  public PosterNewDialog1_ViewBinding(final PosterNewDialog1 target, View source) {
    this.target = target;

    // One local is reused for each click view before that view is stored in its own field.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.page_tv = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'page_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'save_btn'");
    saveBtnView = view;
    // A debouncing listener ignores further clicks until the main thread has handled the first, so
    // a double tap calls save_btn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_btn, "method 'wechat_btn'");
    wechatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq_btn, "method 'pyq_btn'");
    pyqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pyq_btn();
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
    PosterNewDialog1 target = this.target;
    // A second unbind throws instead of working on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the views after unbinding.
    target.banner = null;
    target.page_tv = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    wechatBtnView.setOnClickListener(null);
    wechatBtnView = null;
    pyqBtnView.setOnClickListener(null);
    pyqBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
