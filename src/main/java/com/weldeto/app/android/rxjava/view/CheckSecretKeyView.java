/*
 * Callbacks for checking a secret key: success passes a BaseResponse together with an Android
 * Dialog, and failure passes an error message.
 */
package com.weldeto.app.android.rxjava.view;

import android.app.Dialog;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CheckSecretKeyView extends BaseMvpView {

    void CheckSecretKeySuccess(BaseResponse baseResponse, Dialog dialog);
    void CheckSecretKeyFailed(String errorMessage);
}
