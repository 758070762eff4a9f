/*
 * Callbacks for loading coach detail content: success carries the CoachDetailsContentResponse, and
 * failure carries an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CoachDetailsContentResponse;

public interface CoachDetailsContentView extends BaseMvpView {

    void CoachDetailsContentSuccess(CoachDetailsContentResponse coachDetailsContentResponse);
    void CoachDetailsContentFailed(String errorMessage);
}
