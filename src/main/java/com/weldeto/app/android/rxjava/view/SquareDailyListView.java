/*
 * Delivers the daily-list result as a SquareDailyListResponse on success, or a failure message
 * string when the request fails.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.SquareDailyListResponse;

public interface SquareDailyListView extends BaseMvpView {
    void SquareDailyListSuccess(SquareDailyListResponse response);

    void SquareDailyListFailed(String failed);
}
