/*
 * Callbacks for the unregister cellphone-verification step: a BaseResponse on success, and an
 * error message on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface UnregisterVerifyCodeView extends BaseMvpView {
    void UnregisterVerifyCellphoneSuccess(BaseResponse response);

    void UnregisterVerifyCellphoneFailed(String errorMsg);
}
