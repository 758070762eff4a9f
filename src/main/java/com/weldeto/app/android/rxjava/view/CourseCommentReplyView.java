/*
 * MVP view contract pairing CourseCommentReplySuccess, which takes a BaseResponse, with
 * CourseCommentReplyFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CourseCommentReplyView extends BaseMvpView {

    void CourseCommentReplySuccess(BaseResponse response);

    void CourseCommentReplyFailed(String message);

}
