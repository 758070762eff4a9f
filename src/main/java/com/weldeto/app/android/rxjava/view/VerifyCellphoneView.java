/*
 * Cellphone verification outcome: a BaseResponse on success, and an error message string on
 * failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface VerifyCellphoneView extends BaseMvpView {
    void VerifyCellphoneSuccess(BaseResponse response);

    void VerifyCellphoneFailed(String errorMsg);
}
