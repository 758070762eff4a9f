/*
 * Success hands over a SquareDailyPlannedResponse, and failure a message string; an implementer
 * must provide both methods.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquareDailyPlannedResponse;

public interface SquareDailyView extends BaseMvpView {
    void SquareDailySuccess(SquareDailyPlannedResponse response);

    void SquareDailyFailed(String failed);
}
