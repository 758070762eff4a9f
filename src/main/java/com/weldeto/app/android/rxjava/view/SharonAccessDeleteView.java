/*
 * View contract with two callbacks: success receives a plain BaseResponse, failure receives a
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface SharonAccessDeleteView extends BaseMvpView {
    void SharonAccessDeleteSuccess(BaseResponse mModel);

    void SharonAccessDeleteFailed(String msg);
}
