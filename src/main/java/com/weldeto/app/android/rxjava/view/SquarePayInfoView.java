/*
 * Pay-info callbacks: a SquarePayInfoResponse on success, and only a message string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquarePayInfoResponse;

public interface SquarePayInfoView extends BaseMvpView {
    void SquarePayInfoSuccess(SquarePayInfoResponse response);

    void SquarePayInfoFailed(String failed);
}
