/*
 * View contract with callbacks for a LoginResponse on success or a message string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.LoginResponse;

public interface PwdLoginView extends BaseMvpView {
    void PwdLoginSuccess(LoginResponse mModel);

    void PwdLoginFailed(String msg);
}
