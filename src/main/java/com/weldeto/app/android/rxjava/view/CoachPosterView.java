/*
 * Callbacks for a coach poster: success delivers the CoachPosterResponse, and failure delivers an
 * error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachPosterResponse;

public interface CoachPosterView extends BaseMvpView {

    void CoachPosterSuccess(CoachPosterResponse response);
    void CoachPosterFailed(String errorMessage);
}
