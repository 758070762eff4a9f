/*
 * MVP view contract pairing GetDailyListSuccess, which takes a GetDailyListResponse, with
 * GetDailyListFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetDailyListResponse;

public interface GetDailyListView extends BaseMvpView {

    void GetDailyListSuccess(GetDailyListResponse response);

    void GetDailyListFailed(String message);

}
