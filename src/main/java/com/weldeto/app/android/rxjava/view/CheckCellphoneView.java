/*
 * Callbacks for checking a cellphone number: success carries the CheckCellphoneResponse, and
 * failure carries an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CheckCellphoneResponse;

public interface CheckCellphoneView extends BaseMvpView {

    void CheckCellphoneSuccess(CheckCellphoneResponse checkCellphoneResponse);
    void CheckCellphoneFailed(String errorMessage);
}
