/*
 * Callbacks for common user data: success passes the CommonUserResponse along with an Android
 * Dialog, and failure passes only an error message.
 */
package com.weldeto.app.android.rxjava.view;

import android.app.Dialog;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CommonUserResponse;

public interface CommonUserView extends BaseMvpView {

    void CommonUserSuccess(CommonUserResponse response, Dialog commingDialog);
    void CommonUserFailed(String errorMessage);
}
