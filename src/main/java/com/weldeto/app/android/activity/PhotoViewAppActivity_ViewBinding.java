/*
 * Connects the layout's back view to PhotoViewAppActivity.back() through a debouncing click
 * listener and removes that link again in unbind.
 */
package com.weldeto.app.android.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class PhotoViewAppActivity_ViewBinding implements Unbinder {
  private PhotoViewAppActivity target;

  private View backView;

  public PhotoViewAppActivity_ViewBinding(PhotoViewAppActivity target) {
    // Looks up the bound views from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewAppActivity_ViewBinding(final PhotoViewAppActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
