/*
 * Callbacks for liking a reply: success reuses CoachLikeResponse and adds the reply id and list
 * position, and failure carries an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;

public interface CoachReplyLikeView extends BaseMvpView {

    void CoachReplyLikeSuccess(CoachLikeResponse likeResponse,String replyId,int position);
    void CoachReplyLikeFailed(String errorMessage);
}
