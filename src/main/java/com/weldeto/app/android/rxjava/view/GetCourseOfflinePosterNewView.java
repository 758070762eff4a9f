/*
 * MVP view contract: GetCourseOfflinePosterNewSuccess takes a GetPosterCustomizationResponse, and
 * GetCourseOfflinePosterNewFailed takes a message string, both extending BaseMvpView.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPosterCustomizationResponse;

public interface GetCourseOfflinePosterNewView extends BaseMvpView {

    void GetCourseOfflinePosterNewSuccess(GetPosterCustomizationResponse response);

    void GetCourseOfflinePosterNewFailed(String message);

}
