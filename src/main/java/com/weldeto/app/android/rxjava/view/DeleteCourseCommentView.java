/*
 * MVP view contract: DeleteCourseCommentSuccess gets a BaseResponse plus position and index ints,
 * and DeleteCourseCommentFailed gets a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface DeleteCourseCommentView extends BaseMvpView {

    void DeleteCourseCommentSuccess(BaseResponse response, int position,int index);

    void DeleteCourseCommentFailed(String message);

}
