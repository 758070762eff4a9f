/*
 * Bind-phone callbacks: success delivers a LoginResponse rather than a bare BaseResponse; failure
 * delivers a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.LoginResponse;

public interface WechatBindPhoneView extends BaseMvpView {
    void WechatBindPhoneSuccess(LoginResponse response);

    void WechatBindPhoneFailed(String failed);
}
