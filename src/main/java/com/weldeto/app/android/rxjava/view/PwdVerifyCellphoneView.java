/*
 * View contract with two callbacks: success receives a plain BaseResponse, failure receives a
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface PwdVerifyCellphoneView extends BaseMvpView {
    void PwdVerifyCellphoneSuccess(BaseResponse mModel);

    void PwdVerifyCellphoneFailed(String msg);
}
