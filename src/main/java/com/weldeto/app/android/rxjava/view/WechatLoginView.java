/*
 * Login callbacks: a LoginResponse on success, and a failure message string otherwise.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.LoginResponse;

public interface WechatLoginView extends BaseMvpView {
    void WechatLoginSuccess(LoginResponse response);

    void WechatLoginFailed(String failed);
}
