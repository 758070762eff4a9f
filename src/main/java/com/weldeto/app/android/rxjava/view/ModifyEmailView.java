/*
 * View contract whose success callback gets a BaseResponse with a String mKey, and whose failure
 * callback gets a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface ModifyEmailView extends BaseMvpView {
    void ModifyEmailSuccess(BaseResponse mModel, String mKey);

    void ModifyEmailFailed(String msg);
}
