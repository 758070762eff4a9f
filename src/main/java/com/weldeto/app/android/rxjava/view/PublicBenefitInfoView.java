/*
 * View contract with two callbacks: success receives a PublicBenefitInfoResponse, failure receives
 * a message string describing the error.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.PublicBenefitInfoResponse;

public interface PublicBenefitInfoView extends BaseMvpView {
    void PublicBenefitInfoSuccess(PublicBenefitInfoResponse mModel);

    void PublicBenefitInfoFailed(String msg);
}
