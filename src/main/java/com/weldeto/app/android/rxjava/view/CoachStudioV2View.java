/*
 * Callbacks for coach studio data: success gets the CoachStudioV2Response with an int judge and a
 * boolean fresh flag, and failure gets an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachStudioV2Response;

public interface CoachStudioV2View extends BaseMvpView {

    void CoachStudioV2Success(CoachStudioV2Response response,int judge,boolean fresh);
    void CoachStudioV2Failed(String errorMessage);
}
