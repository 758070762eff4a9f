/*
 * Callbacks for liking a coach comment: success receives the CoachCommentLikeResponse, the like
 * count as a string and the list position, and failure receives an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachCommentLikeResponse;

public interface CoachCommentLikeView extends BaseMvpView{

    void CoachCommentLikeSuccess(CoachCommentLikeResponse coachCommentLikeResponse,String likeCount,int position);
    void CoachCommentLikeFailed(String errorMessage);
}
