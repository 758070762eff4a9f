/*
 * Callbacks for contract detail info: Success takes a ContractDetailsInfoRespone, and Failed takes
 * an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ContractDetailsInfoRespone;

public interface ContractDetailsInfoView extends BaseMvpView {

    void Success(ContractDetailsInfoRespone response);
    void Failed(String errorMessage);
}
