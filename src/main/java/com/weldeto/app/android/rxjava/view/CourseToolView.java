/*
 * MVP view contract: CourseToolSuccess takes a BaseResponse and a loadMore flag, and
 * CourseToolFailed takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CourseToolView extends BaseMvpView {

    void CourseToolSuccess(BaseResponse response,boolean loadMore);

    void CourseToolFailed(String message);

}
