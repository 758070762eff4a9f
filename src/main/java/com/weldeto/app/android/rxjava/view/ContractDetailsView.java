/*
 * Callbacks for loading contract details: success receives the ContractDetailsRespone, and failure
 * receives an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ContractDetailsRespone;

public interface ContractDetailsView extends BaseMvpView {

    void ContractDetailsSuccess(ContractDetailsRespone response);
    void ContractDetailsFailed(String errorMessage);
}
