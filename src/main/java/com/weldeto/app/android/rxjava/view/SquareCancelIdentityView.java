/*
 * Outcome callbacks for cancelling an identity: a BaseResponse on success, and a plain message
 * string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface SquareCancelIdentityView extends BaseMvpView {
    void SquareCancelIdentitySuccess(BaseResponse response);

    void SquareCancelIdentityFailed(String failed);
}
