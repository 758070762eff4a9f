/*
 * MVP view contract pairing GetCourseListSuccess, which takes a GetCourseListResponse, with
 * GetCourseListFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCourseListResponse;

public interface GetCourseListView extends BaseMvpView {

    void GetCourseListSuccess(GetCourseListResponse response);

    void GetCourseListFailed(String message);

}
