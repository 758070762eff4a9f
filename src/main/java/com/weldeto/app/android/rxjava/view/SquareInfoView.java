/*
 * Callback pair for the square info request: a SquareInfoResponse on success, and a message string
 * on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquareInfoResponse;

public interface SquareInfoView extends BaseMvpView {
    void SquareInfoSuccess(SquareInfoResponse response);

    void SquareInfoFailed(String failed);
}
