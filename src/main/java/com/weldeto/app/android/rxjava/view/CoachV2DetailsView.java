/*
 * Callbacks for loading coach details: success delivers the CoachV2DetailsResponse, and failure
 * delivers an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsResponse;

public interface CoachV2DetailsView extends BaseMvpView {
    void CoachV2DetailsSuccess(CoachV2DetailsResponse response);
    void CoachV2DetailsFailed(String errorMessage);
}
