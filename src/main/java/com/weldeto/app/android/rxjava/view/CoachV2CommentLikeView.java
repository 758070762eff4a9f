/*
 * Callbacks for liking a coach comment: success carries the CoachV2CommentLikeResponse with an id
 * string and a list position, and failure carries an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachV2CommentLikeResponse;

public interface CoachV2CommentLikeView extends BaseMvpView {

    void CoachV2CommentLikeSuccess(CoachV2CommentLikeResponse coachLikeResponse,String coachId,int pos);
    void CoachV2CommentLikeFailed(String errorMessage);
}
