/*
 * Declares one request's two outcomes: success receives the parsed GetMianDailyListResponse, and
 * failure receives only a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetMianDailyListResponse;

public interface GetMainDailyListView extends BaseMvpView {
    void GetMainDailyListSuccess(GetMianDailyListResponse response);

    void GetMainDailyListFailed(String e);
}
