/*
 * Binds the agreement WebView field and routes clicks on back_btn to
 * UserAgreementActivity.back_btn through a debouncing listener, in ButterKnife's generated form;
 * unbind clears both and may run only once.
 */
package com.weldeto.app.android.activity.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeto.app.android.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    private UserAgreementActivity target;

    private View backBtnView;

    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        this.target = target;

        target.user_agreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'user_agreement'", WebView.class);
        View view;
        // back_btn has no field; its view is kept only so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back_btn'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back_btn();
            }
        });
    }

    @Override
    public void unbind() {
        UserAgreementActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_agreement = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
