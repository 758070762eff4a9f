/*
 * Connects VerificationCodeActivity's view fields to the views in its layout and routes clicks on
 * six views to the activity's handler methods; unbind undoes all of it. Each clickable view is
 * kept in a field only so unbind can detach its listener. target is cleared first in unbind, so a
 * second call throws instead of touching fields that are already cleared.
 */
package com.weldeto.app.android.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;
import com.weldeto.app.android.widget.PhoneCode;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View loginBtnView;
  private View startTimerLayoutView;
  private View userAgreementView;
  private View privacyPolicyView;
  private View backView;
  private View pwdLoginView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, with the quoted field and method names in the message, when
    // the id is missing or the view has the wrong type, so the field is never silently left null.
    target.pc_1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc_1'", PhoneCode.class);
    // login_btn is both a field and a click target, so one lookup feeds the cast, the kept
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login_btn'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", RelativeLayout.class);
    loginBtnView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap calls login_btn() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_btn();
      }
    });
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", TextView.class);
    target.timer_layout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timer_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_timer_layout, "field 'start_timer_layout' and method 'start_timer_layout'");
    target.start_timer_layout = Utils.castView(view, R.id.start_timer_layout, "field 'start_timer_layout'", TextView.class);
    startTimerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_timer_layout();
      }
    });
    // user_agreement, privacy_policy, back and pwd_login have no field; only their listener is
    // set, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'user_agreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user_agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'privacy_policy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy_policy();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_login, "method 'pwd_login'");
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwd_login();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // Fails fast on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to its bound views.
    target.pc_1 = null;
    target.login_btn = null;
    target.phone_num = null;
    target.second = null;
    target.timer_layout = null;
    target.start_timer_layout = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // handlers.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    startTimerLayoutView.setOnClickListener(null);
    startTimerLayoutView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    backView.setOnClickListener(null);
    backView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
  }
}
