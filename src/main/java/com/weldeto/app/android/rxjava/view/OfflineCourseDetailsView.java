/*
 * View contract whose success callback takes an OfflineCourseDetailsResponse together with an int
 * position, and whose failure callback takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.OfflineCourseDetailsResponse;

public interface OfflineCourseDetailsView extends BaseMvpView {
    void OfflineCourseDetailsSuccess(OfflineCourseDetailsResponse mModel, int position);

    void OfflineCourseDetailsFailed(String msg);
}
