/*
 * MVP view contract pairing GetDailyPointSuccess, which takes a GetDailyPointResponse, with
 * GetDailyPointFailed, which takes a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetDailyPointResponse;

public interface GetDailyPointView extends BaseMvpView {

    void GetDailyPointSuccess(GetDailyPointResponse response);

    void GetDailyPointFailed(String message);

}
