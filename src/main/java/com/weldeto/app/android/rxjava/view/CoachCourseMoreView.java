/*
 * Callbacks for paging more coach courses: success gets the CoachCourseMoreResponse with its page
 * number, and failure gets an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachCourseMoreResponse;

public interface CoachCourseMoreView extends BaseMvpView {

    void CoachCourseMoreSuccess(CoachCourseMoreResponse coachCourseMoreResponse,int page);
    void CoachCourseMoreFailed(String errorMessage);
}
