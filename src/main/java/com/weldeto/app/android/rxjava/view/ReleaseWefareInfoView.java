/*
 * View contract with two callbacks: success receives a ReleaseWelfareInfoResponse, failure
 * receives a message string describing the error.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ReleaseWelfareInfoResponse;

public interface ReleaseWefareInfoView extends BaseMvpView {
    void ReleaseWefareInfoSuccess(ReleaseWelfareInfoResponse mModel);

    void ReleaseWefareInfoFailed(String msg);
}
