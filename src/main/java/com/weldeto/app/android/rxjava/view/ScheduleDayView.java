/*
 * View contract with two callbacks: one receives a ScheduleDayListResponse, the other a failure
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ScheduleDayListResponse;

public interface ScheduleDayView extends BaseMvpView {
    void ScheduleDaySuccess(ScheduleDayListResponse mModel);

    void ScheduleDayFailed(String msg);
}
