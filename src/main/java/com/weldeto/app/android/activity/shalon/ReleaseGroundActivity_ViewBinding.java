/*
 * Wires ReleaseGroundActivity to its layout: it looks up the image grid, the text box and the
 * release button by id and stores them in the activity's fields. It also attaches debounced click
 * listeners that call release_btn() and back(), and keeps those two views so unbind can detach the
 * listeners and null out the fields.
 */
package com.weldeto.app.android.activity.shalon;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class ReleaseGroundActivity_ViewBinding implements Unbinder {
  private ReleaseGroundActivity target;

  private View view7f090610;

  private View view7f0900c6;

  /**
   * Uses the window's decor view as the root to search for the views.
   */
  public ReleaseGroundActivity_ViewBinding(ReleaseGroundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseGroundActivity_ViewBinding(final ReleaseGroundActivity target, View source) {
    this.target = target;

    View view;
    target.img_rv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'img_rv'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // A single lookup serves both the release_btn field and its click handler.
    view = Utils.findRequiredView(source, R.id.release_btn, "field 'release_btn' and method 'release_btn'");
    target.release_btn = Utils.castView(view, R.id.release_btn, "field 'release_btn'", TextView.class);
    view7f090610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release_btn();
      }
    });
    // The back view only gets a click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseGroundActivity target = this.target;
    // A second unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_rv = null;
    target.content = null;
    target.release_btn = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view7f090610.setOnClickListener(null);
    view7f090610 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
