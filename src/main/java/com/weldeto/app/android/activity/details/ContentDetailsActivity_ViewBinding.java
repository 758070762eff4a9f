/*
 * Connects ContentDetailsActivity to its layout: the constructor fills the activity's content
 * field and wires the back and copy buttons to its back() and copy_btn() methods. It keeps each
 * clickable view so unbind() can detach it. The one-argument form searches the window's decor
 * view, so the activity must already have set its content view. unbind() may run only once, and
 * after it the activity's content field is null.
 */
package com.weldeto.app.android.activity.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.JustifyTextView;

/**
 * Binds the @BindView fields and @OnClick methods of ContentDetailsActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class ContentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind(), so a second unbind() finds null and throws.
   */
  private ContentDetailsActivity target;

  private View backView;

  private View copyBtnView;

  public ContentDetailsActivity_ViewBinding(ContentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContentDetailsActivity_ViewBinding(final ContentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", JustifyTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The listener captures the final target parameter. DebouncingOnClickListener drops a click
    // that arrives before the re-enable queued by the previous click has run on the main thread,
    // and every such listener shares that one guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_btn, "method 'copy_btn'");
    copyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy_btn();
      }
    });
  }

  @Override
  public void unbind() {
    ContentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    backView.setOnClickListener(null);
    backView = null;
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
  }
}
