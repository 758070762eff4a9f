/*
 * Callbacks for liking a coach: success gets the CoachLikeResponse with the coach id and list
 * position, and failure gets an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachLikeResponse;

public interface CoachLikeView extends BaseMvpView {

    void CoachLikeSuccess(CoachLikeResponse coachLikeResponse,String coachId,int pos);
    void CoachLikeFailed(String errorMessage);
}
