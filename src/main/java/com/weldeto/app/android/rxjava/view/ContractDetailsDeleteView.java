/*
 * Callbacks for deleting contract details: a lowercase success takes the response and list
 * position, and Failed takes an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ContractDetailsDeleteRespone;

public interface ContractDetailsDeleteView extends BaseMvpView {

    void success(ContractDetailsDeleteRespone response,int position);
    void Failed(String errorMessage);
}
