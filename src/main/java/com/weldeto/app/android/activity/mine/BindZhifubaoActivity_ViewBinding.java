/*
 * Connects BindZhifubaoActivity's name, zhifubao and login_btn fields to views under a root view,
 * which defaults to the window's decor view. It also attaches DebouncingOnClickListener instances
 * that call login_btn() and back(). The two clickable views are kept in fields so unbind can
 * detach their listeners. unbind may run once; calling it again throws IllegalStateException.
 */
package com.weldeto.app.android.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class BindZhifubaoActivity_ViewBinding implements Unbinder {
  private BindZhifubaoActivity target;

  private View view7f0902b4;

  private View view7f0900fe;

  public BindZhifubaoActivity_ViewBinding(BindZhifubaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindZhifubaoActivity_ViewBinding(final BindZhifubaoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", TextView.class);
    // One view both fills the login_btn field and takes the click listener for the login_btn
    // method.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login_btn'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", RelativeLayout.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_btn();
      }
    });
    // back has no field, so only its view is stored, for unbinding.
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
    BindZhifubaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners releases the activity's references to its views and the
    // listeners' references to the activity.
    target.name = null;
    target.zhifubao = null;
    target.login_btn = null;

    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
  }
}
