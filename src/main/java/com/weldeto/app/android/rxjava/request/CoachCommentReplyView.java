/*
 * Callbacks a coach-comment reply screen receives: success gets the BaseResponse, and failure gets
 * a reason string.
 */
package com.weldeto.app.android.rxjava.request;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CoachCommentReplyView extends BaseMvpView {
    void CoachCommentReplySuccess(BaseResponse coachReplyBean);
    void CoachCommentReplyFailed(String reason);
}
