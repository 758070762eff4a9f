/*
 * Binds PwdLoginActivity's fields to views in its layout and wires its click handlers, in the form
 * ButterKnife generates. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches a DebouncingOnClickListener that forwards to the matching activity
 * method. Each clicked view is kept so unbind can detach it. unbind may run once, after which the
 * activity's bound fields are null.
 */
package com.weldeto.app.android.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
    private PwdLoginActivity target;

    /**
     * Kept only so unbind can remove the click listeners, which hold a reference to the target
     * activity.
     */
    private View loginBtnView;
    private View selectBtnView;
    private View userAgreementView;
    private View privacyPolicyView;
    private View backView;
    private View pwdLoginButtonView;
    private View forgetPwdBtnView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
        this.target = target;

        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout, so layout ids and fields must stay in step.
        target.pwd_key = Utils.findRequiredViewAsType(source, R.id.pwd_key, "field 'pwd_key'", CheckBox.class);
        target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
        target.edit_num = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'edit_num'", EditText.class);
        View view;
        // login_btn is both a bound field and a click target, so it is looked up once, cast for
        // the field and reused for the listener. The debouncing listener drops rapid repeat
        // clicks.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login_btn'");
        target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", RelativeLayout.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login_btn();
            }
        });
        // The underline views are only recoloured, so they stay plain Views without a cast.
        target.num_line = Utils.findRequiredView(source, R.id.num_line, "field 'num_line'");
        target.pwd_line = Utils.findRequiredView(source, R.id.pwd_line, "field 'pwd_line'");
        view = Utils.findRequiredView(source, R.id.select_btn, "field 'select_btn' and method 'select_btn'");
        target.select_btn = Utils.castView(view, R.id.select_btn, "field 'select_btn'", RadioButton.class);
        selectBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select_btn();
            }
        });
        // The remaining ids are click targets only, with no matching field; their views are kept
        // solely for unbind.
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
        pwdLoginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pwd_login();
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "method 'forget_pwd_btn'");
        forgetPwdBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forget_pwd_btn();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind call throw instead of touching views already
        // released.
        PwdLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwd_key = null;
        target.edit_pwd = null;
        target.edit_num = null;
        target.login_btn = null;
        target.num_line = null;
        target.pwd_line = null;
        target.select_btn = null;

        // Detaching the listeners releases the anonymous classes that capture target.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        selectBtnView.setOnClickListener(null);
        selectBtnView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        backView.setOnClickListener(null);
        backView = null;
        pwdLoginButtonView.setOnClickListener(null);
        pwdLoginButtonView = null;
        forgetPwdBtnView.setOnClickListener(null);
        forgetPwdBtnView = null;
    }
}
