/*
 * Callbacks for adding a coach comment: success gets a BaseResponse, and failure gets an error
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CoachAddCommentView extends BaseMvpView{

    void CoachAddCommentSuccess(BaseResponse response);
    void CoachAddCommentFailed(String errorMessage);
}
