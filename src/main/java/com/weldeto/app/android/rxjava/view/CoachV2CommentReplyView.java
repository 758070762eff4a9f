/*
 * Callbacks for replying to a coach comment: success gets the CoachV2CommentReplyResponse, and
 * failure gets an error message string in its place.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachV2CommentReplyResponse;

public interface CoachV2CommentReplyView extends BaseMvpView {

    void CoachV2CommentReplySuccess(CoachV2CommentReplyResponse response);
    void CoachV2CommentReplyFailed(String errorMessage);
}
