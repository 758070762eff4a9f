/*
 * Both callbacks receive the Android Dialog as well, so the dialog is available whether the code
 * request succeeds or fails.
 */
package com.weldeto.app.android.rxjava.view;

import android.app.Dialog;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface WithdrawCodeView extends BaseMvpView {
    void WithdrawCodeSuccess(BaseResponse response, Dialog dialog);

    void WithdrawCodeFailed(String errorMsg, Dialog dialog);
}
