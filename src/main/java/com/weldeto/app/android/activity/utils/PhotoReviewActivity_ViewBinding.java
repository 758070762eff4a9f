/*
 * Binds PhotoReviewActivity's single Banner view and nulls it again on unbind. No click listeners
 * are attached, and a repeated unbind throws.
 */
package com.weldeto.app.android.activity.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.weldeto.app.android.R;

/**
 * Binds the @BindView fields and @OnClick methods of PhotoReviewActivity, as butterknife-compiler
 * generates it. Every lookup is required: a missing id or wrong view type throws.
 */
public class PhotoReviewActivity_ViewBinding implements Unbinder {
  private PhotoReviewActivity target;

  public PhotoReviewActivity_ViewBinding(PhotoReviewActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoReviewActivity_ViewBinding(final PhotoReviewActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    PhotoReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
