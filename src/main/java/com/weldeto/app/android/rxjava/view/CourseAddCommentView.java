/*
 * MVP view contract pairing CourseAddCommentSuccess, which receives a BaseResponse, with
 * CourseAddCommentFailed, which receives only a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CourseAddCommentView extends BaseMvpView {

    void CourseAddCommentSuccess(BaseResponse response);

    void CourseAddCommentFailed(String message);

}
