/*
 * View contract with two callbacks: success receives a plain BaseResponse, failure receives a
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface ModifyNewCellphoneView extends BaseMvpView {
    void ModifyNewCellphoneSuccess(BaseResponse mModel);

    void ModifyNewCellphoneFailed(String msg);
}
