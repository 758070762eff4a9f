/*
 * MVP view contract: the success callback gets a CourseCommentLikeResponse, a like string and an
 * int position, and the failure callback a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CourseCommentLikeResponse;

public interface CourseCommentLikeView extends BaseMvpView {

    void CourseCommentLikeSuccess(CourseCommentLikeResponse response, String like,  int position);

    void CourseCommentLikeFailed(String message);

}
