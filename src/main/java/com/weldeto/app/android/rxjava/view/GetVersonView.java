/*
 * Success delivers a GetVersonResponse and failure delivers a string. Nothing else is declared.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetVersonResponse;

public interface GetVersonView extends BaseMvpView {

    void GetVersonSuccess(GetVersonResponse response);

    void GetVersonFailed(String e);

}
