/*
 * Binds NewPwdSetActivity's two password fields and routes debounced clicks on login_btn to its
 * login_btn method. unbind nulls both fields and removes the listener, and a second call throws
 * because the target is already cleared.
 */
package com.weldeto.app.android.activity.set;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class NewPwdSetActivity_ViewBinding implements Unbinder {
  private NewPwdSetActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View loginBtnView;

  public NewPwdSetActivity_ViewBinding(NewPwdSetActivity target) {
    // Looks views up in the activity's decor view, so the content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewPwdSetActivity_ViewBinding(NewPwdSetActivity target, View source) {
    this.target = target;

    target.new_pwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'new_pwd'", EditText.class);
    target.confirm_new_pwd = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'confirm_new_pwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'login_btn'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_btn();
      }
    });
  }

  @Override
  public void unbind() {
    NewPwdSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.new_pwd = null;
    target.confirm_new_pwd = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
