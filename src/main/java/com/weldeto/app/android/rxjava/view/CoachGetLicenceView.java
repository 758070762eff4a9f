/*
 * Callbacks for fetching a coach licence: success receives the CoachGetLicenceResponse, and
 * failure receives an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachGetLicenceResponse;

public interface CoachGetLicenceView extends BaseMvpView {

    void CoachGetLicenceSuccess(CoachGetLicenceResponse response);
    void CoachGetLicenceFailed(String errorMessage);
}
