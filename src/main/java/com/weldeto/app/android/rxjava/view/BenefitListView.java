/*
 * Callbacks for a paged benefit list: success receives the BenefitListResponse with its page
 * number, and failure receives an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BenefitListResponse;

public interface BenefitListView extends BaseMvpView {

    void BenefitListSuccess(BenefitListResponse benefitListResponse,int page);

    void BenefitListFailed(String errorMessage);
}
