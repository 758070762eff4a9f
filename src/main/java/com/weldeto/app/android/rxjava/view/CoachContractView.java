/*
 * Callbacks for a coach contract: success delivers the CoachContractResponse, and failure delivers
 * an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachContractResponse;

public interface CoachContractView extends BaseMvpView {

    void CoachContractSuccess(CoachContractResponse response);
    void CoachContractFailed(String errorMessage);
}
