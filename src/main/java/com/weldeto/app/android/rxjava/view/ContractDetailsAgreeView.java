/*
 * Callbacks for agreeing to contract details: Success takes a ContractDetailsAgreeRespone, and
 * Failed takes an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ContractDetailsAgreeRespone;

public interface ContractDetailsAgreeView extends BaseMvpView {

    void Success(ContractDetailsAgreeRespone response);
    void Failed(String errorMessage);
}
