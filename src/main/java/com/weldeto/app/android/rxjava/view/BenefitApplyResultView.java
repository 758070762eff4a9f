/*
 * Callbacks for a benefit application result: success hands over the BenefitApplyResultResponse,
 * and failure hands over an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BenefitApplyResultResponse;

public interface BenefitApplyResultView extends BaseMvpView {

    void BenefitApplyResultSuccess(BenefitApplyResultResponse benefitApplyResultResponse);

    void BenefitApplyResultFailed(String errorMessage);
}
