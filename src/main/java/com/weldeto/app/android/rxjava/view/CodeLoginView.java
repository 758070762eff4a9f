/*
 * Callbacks for logging in with a code: success receives a LoginResponse, and failure receives an
 * error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.LoginResponse;

public interface CodeLoginView extends BaseMvpView {

    void CodeLoginSuccess(LoginResponse loginResponse);
    void CodeLoginFailed(String errorMessage);
}
