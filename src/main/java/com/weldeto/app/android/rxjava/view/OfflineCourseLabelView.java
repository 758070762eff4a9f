/*
 * View contract with two callbacks: success receives an OfflineCourseLabelResponse, failure
 * receives a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.OfflineCourseLabelResponse;

public interface OfflineCourseLabelView extends BaseMvpView {
    void OfflineCourseLabelSuccess(OfflineCourseLabelResponse mModel);

    void OfflineCourseLabelFailed(String msg);
}
