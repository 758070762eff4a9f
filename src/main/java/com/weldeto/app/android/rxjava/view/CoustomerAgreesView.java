/*
 * MVP view contract pairing CoustomerAgreesSuccess, which takes a CoustomerAgreesRespone, with
 * CoustomerAgreesFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoustomerAgreesRespone;

public interface CoustomerAgreesView extends BaseMvpView {

    void CoustomerAgreesSuccess(CoustomerAgreesRespone response);

    void CoustomerAgreesFailed(String message);

}
