/*
 * View contract with two callbacks: one receives a MineInfoResponse, the other a failure message
 * string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.MineInfoResponse;

public interface MineInfoView extends BaseMvpView {
    void MineInfoSuccess(MineInfoResponse mModel);

    void MineInfoFailed(String msg);
}
