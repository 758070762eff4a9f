/*
 * Callbacks for paging more CoachSharon items: success gets the CoachSharonMoreResponse with its
 * page number, and failure gets an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachSharonMoreResponse;

public interface CoachSharonMoreView extends BaseMvpView {

    void CoachSharonMoreSuccess(CoachSharonMoreResponse coachSharonMoreResponse,int page);
    void CoachSharonMoreFailed(String errorMessage);
}
