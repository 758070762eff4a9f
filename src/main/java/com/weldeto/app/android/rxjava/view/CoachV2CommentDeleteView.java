/*
 * Callbacks for deleting a coach comment: success receives a BaseResponse with the list position
 * and an int isreply flag, and failure receives an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CoachV2CommentDeleteView extends BaseMvpView {

    void CoachV2CommentDeleteSuccess(BaseResponse response,int position,int isreply);
    void CoachV2CommentDeleteFailed(String errorMessage);
}
