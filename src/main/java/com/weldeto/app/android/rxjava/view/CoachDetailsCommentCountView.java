/*
 * Callbacks for the comment count on coach details: success receives the
 * CoachDetailsCommentCountResponse, and failure receives an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachDetailsCommentCountResponse;

public interface CoachDetailsCommentCountView extends BaseMvpView {

    void CoachDetailsCommentCountSuccess(CoachDetailsCommentCountResponse response);
    void CoachDetailsCommentCountFailed(String errorMessage);
}
