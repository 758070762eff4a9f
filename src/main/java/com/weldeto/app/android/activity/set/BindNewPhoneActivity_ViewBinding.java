/*
 * Connects BindNewPhoneActivity to its layout: each view is looked up by id and stored in an
 * activity field, and clicks on three views are routed to get_code, login_btn and back. The
 * constructor does all the lookups and listener setup, and unbind undoes it. The three clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity fields are cleared. unbind can run only once; a second call throws.
 */
package com.weldeto.app.android.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class BindNewPhoneActivity_ViewBinding implements Unbinder {
  private BindNewPhoneActivity target;

  private View view7f0902fb;

  private View view7f090474;

  private View view7f0900c6;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or every required lookup fails.
   */
  public BindNewPhoneActivity_ViewBinding(BindNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindNewPhoneActivity_ViewBinding(final BindNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The same view is both a field and a click target, so it is looked up once and reused for the
    // cast, the listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'get_code'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view7f0902fb = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_code();
      }
    });
    target.timer_layout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timer_layout'", LinearLayout.class);
    target.timer_tv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timer_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login_btn'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", RelativeLayout.class);
    view7f090474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_btn();
      }
    });
    target.confirm_new_pwd = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'confirm_new_pwd'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    // back has a click method but no field, so only the listener holder is kept.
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
    // Copies target into a local and nulls the field before clearing views, so a repeated unbind
    // hits the exception instead of clearing twice.
    BindNewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.get_code = null;
    target.timer_layout = null;
    target.timer_tv = null;
    target.login_btn = null;
    target.confirm_new_pwd = null;
    target.title = null;
    target.phone_tv = null;

    // Each anonymous listener holds the activity, so detaching them stops the views from keeping
    // it reachable.
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
