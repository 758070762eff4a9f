/*
 * View contract with two callbacks: success receives an OfflineCoursePosterResponse, failure
 * receives a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.OfflineCoursePosterResponse;

public interface OfflineCoursePosterView extends BaseMvpView {
    void OfflineCoursePosterSuccess(OfflineCoursePosterResponse mModel);

    void OfflineCoursePosterFailed(String msg);
}
