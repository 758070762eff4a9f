/*
 * Connects BillActivity's annotated fields and click methods to views under a root view, and
 * reverses that in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each clickable view is also kept in its own field, so unbind can remove the
 * DebouncingOnClickListener that forwards clicks to relative_save, relative_weixin or back. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View view7f0904c5;

  private View view7f0904c1;

  private View view7f0900fe;

  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with an exception naming the field if the id is absent or
    // the view has another type.
    target.image_bill = Utils.findRequiredViewAsType(source, R.id.image_bill, "field 'image_bill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_save, "field 'relative_save' and method 'relative_save'");
    target.relative_save = Utils.castView(view, R.id.relative_save, "field 'relative_save'", RelativeLayout.class);
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relative_save();
      }
    });
    // As with relative_save, this one view both fills the field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.relative_weixin, "field 'relative_weixin' and method 'relative_weixin'");
    target.relative_weixin = Utils.castView(view, R.id.relative_weixin, "field 'relative_weixin'", RelativeLayout.class);
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relative_weixin();
      }
    });
    // back is bound to a method only, so no field of the activity is set for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.image_bill = null;
    target.relative_save = null;
    target.relative_weixin = null;

    // Removing the listeners drops their references to target; each stored view is then cleared
    // too.
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
  }
}
