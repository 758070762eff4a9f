/*
 * Callbacks a demand-comment reply screen receives: success gets the BaseResponse, and failure
 * gets a reason string.
 */
package com.weldeto.app.android.rxjava.request;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface DemandCommentReplyView extends BaseMvpView {
    void DemandCommentReplySuccess(BaseResponse coachReplyBean);
    void DemandCommentReplyFailed(String reason);
}
