/*
 * Callbacks for a paged coach keyword search: success gets the CoachForkeywordResponse with its
 * page number, and failure gets an error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachForkeywordResponse;

public interface CoachForkeywordView extends BaseMvpView {

    void CoachForkeywordSuccess(CoachForkeywordResponse coachForkeywordResponse,int page);
    void CoachForkeywordFailed(String errorMessage);
}
