/*
 * Callbacks for adding a coach comment: success delivers a BaseResponse, and failure delivers an
 * error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CoachV2CommentAddView extends BaseMvpView {

    void CoachV2CommentAddSuccess(BaseResponse response);
    void CoachV2CommentAddFailed(String errorMessage);

}
