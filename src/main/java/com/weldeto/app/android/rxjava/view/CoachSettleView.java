/*
 * Callbacks for coach settlement: success receives a BaseResponse, and failure receives an error
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CoachSettleView extends BaseMvpView {

    void CoachSettleSuccess(BaseResponse response);
    void CoachSettleFailed(String errorMessage);
}
