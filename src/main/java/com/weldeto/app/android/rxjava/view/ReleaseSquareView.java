/*
 * View contract with two callbacks: one receives a ReleaseSquareResponse, the other a failure
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ReleaseSquareResponse;

public interface ReleaseSquareView extends BaseMvpView {
    void ReleaseSquareSuccess(ReleaseSquareResponse mModel);

    void ReleaseSquareFailed(String msg);
}
