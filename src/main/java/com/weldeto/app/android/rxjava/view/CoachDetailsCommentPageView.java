/*
 * Callbacks for a page of coach detail comments: success delivers a CoachV2DetailsCommentResponse
 * with its page number, and failure delivers an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachV2DetailsCommentResponse;

public interface CoachDetailsCommentPageView extends BaseMvpView {

    void CoachDetailsCommentPageSuccess(CoachV2DetailsCommentResponse response,int page);
    void CoachDetailsCommentPageFailed(String errorMessage);
}
