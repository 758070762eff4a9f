/*
 * Reports the outcome of a pay-info request: a SharonRewardPayInfoResponse when it succeeds, and
 * otherwise a failure string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SharonRewardPayInfoResponse;

public interface SharonRewardPayInfoView extends BaseMvpView{
    void SharonRewardPayInfoSuccess(SharonRewardPayInfoResponse response);

    void SharonRewardPayInfoFailed(String failed);
}
