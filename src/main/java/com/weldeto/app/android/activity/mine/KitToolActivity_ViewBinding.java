/*
 * Looks up KitToolActivity's RecyclerView and four clickable views in a view tree, stores the list
 * on the activity, and wires each view's click to a no-argument activity method. The constructor
 * must run after the activity's layout is inflated, because every lookup is required and throws
 * when an id is absent or has the wrong type. unbind undoes the work once: it clears the activity
 * field, detaches every listener and drops the held views, and a second call throws.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

/**
 * Connects KitToolActivity's package list and its back, buy, custom and record buttons to the
 * views in its layout.
 */
public class KitToolActivity_ViewBinding implements Unbinder {
  private KitToolActivity target;

  /**
   * The clicked views are held only so unbind can remove their listeners; the activity gets no
   * field for them.
   */
  private View backView;

  private View buyBtnView;

  private View customBtnView;

  private View recordBtnView;

  public KitToolActivity_ViewBinding(KitToolActivity target) {
    // Uses the window's decor view as the search root, so the ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public KitToolActivity_ViewBinding(final KitToolActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "method 'buy_btn'");
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_btn, "method 'custom_btn'");
    customBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.custom_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_btn, "method 'record_btn'");
    recordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record_btn();
      }
    });
  }

  @Override
  public void unbind() {
    KitToolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes this the only call that succeeds; any later unbind hits the check
    // above.
    this.target = null;

    target.list = null;

    backView.setOnClickListener(null);
    backView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    customBtnView.setOnClickListener(null);
    customBtnView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
  }
}
