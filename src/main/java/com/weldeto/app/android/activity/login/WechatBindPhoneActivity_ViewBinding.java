/*
 * Binds WechatBindPhoneActivity's six view fields and its three click handlers (get_code,
 * login_btn and back) to the layout, and reverses that in unbind. The clickable views are kept in
 * fields only so unbind can detach their listeners.
 */
package com.weldeto.app.android.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class WechatBindPhoneActivity_ViewBinding implements Unbinder {
  private WechatBindPhoneActivity target;

  private View getCodeView;
  private View loginBtnView;
  private View backView;

  /**
   * Searches from the window's decor view, which holds the activity's whole content.
   */
  public WechatBindPhoneActivity_ViewBinding(WechatBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WechatBindPhoneActivity_ViewBinding(final WechatBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // get_code and login_btn are each both a field and a click target, so one lookup feeds the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'get_code'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so one quick double tap sends one code request.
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
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_btn();
      }
    });
    // Bound as an EditText; a view of another type under this id makes the lookup throw.
    target.confirm_new_pwd = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'confirm_new_pwd'", EditText.class);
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
    WechatBindPhoneActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.get_code = null;
    target.timer_layout = null;
    target.timer_tv = null;
    target.login_btn = null;
    target.confirm_new_pwd = null;

    // Removing the listeners stops these views from reaching the activity through its handlers.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
