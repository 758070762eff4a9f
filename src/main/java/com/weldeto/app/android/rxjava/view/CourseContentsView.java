/*
 * MVP view contract pairing CourseContentsSuccess, which takes a CourseContentsResponse, with
 * CourseContentsFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CourseContentsResponse;

public interface CourseContentsView extends BaseMvpView {

    void CourseContentsSuccess(CourseContentsResponse response);

    void CourseContentsFailed(String message);

}
