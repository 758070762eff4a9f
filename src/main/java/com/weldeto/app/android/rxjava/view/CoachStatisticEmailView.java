/*
 * Callbacks for the coach statistics email: success carries a BaseResponse, and failure carries an
 * error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CoachStatisticEmailView extends BaseMvpView {

    void CoachStatisticEmailSuccess(BaseResponse response);
    void CoachStatisticEmailFailed(String errorMessage);
}
