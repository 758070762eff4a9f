/*
 * View contract with two callbacks: success receives a PublicBenefitAdvertisingResponse, failure
 * receives a message string describing the error.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.PublicBenefitAdvertisingResponse;

public interface PublicBenefitAdvertisingView extends BaseMvpView {
    void PublicBenefitAdvertisingSuccess(PublicBenefitAdvertisingResponse mModel);

    void PublicBenefitAdvertisingFailed(String msg);
}
