/*
 * Callbacks for cancelling a coach application: success carries a BaseResponse, and failure
 * carries an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CoachApplyCancelView extends BaseMvpView {

    void CoachApplyCancelSuccess(BaseResponse response);
    void CoachApplyCancelFailed(String errorMessage);
}
