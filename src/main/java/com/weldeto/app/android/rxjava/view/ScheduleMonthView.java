/*
 * View contract with two callbacks: one receives a ScheduleMonthListResponse, the other a failure
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ScheduleMonthListResponse;

public interface ScheduleMonthView extends BaseMvpView {
    void ScheduleMonthSuccess(ScheduleMonthListResponse mModel);

    void ScheduleMonthFailed(String msg);
}
