/*
 * MVP view contract: GetCourseDetailsSuccess takes a GetCourseDetailsResponse and an int position,
 * and GetCourseDetailsFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCourseDetailsResponse;

public interface GetCourseDetailsView extends BaseMvpView {

    void GetCourseDetailsSuccess(GetCourseDetailsResponse response,int position);

    void GetCourseDetailsFailed(String message);

}
