/*
 * Unregister verification outcome: a plain BaseResponse on success, and an error message string on
 * failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface UnregisterVerifyView extends BaseMvpView {
    void UnregisterVerifySuccess(BaseResponse response);

    void UnregisterVerifyFailed(String errorMsg);
}
