/*
 * Callbacks for a page of coach studio data: success receives the CoachStudioV2PageResponse with
 * its page number, and failure receives an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachStudioV2PageResponse;

public interface CoachStudioV2PageView extends BaseMvpView {

    void CoachStudioV2PageSuccess(CoachStudioV2PageResponse coachStudioResponse, int page);
    void CoachStudioV2PageFailed(String errorMessage);
}
