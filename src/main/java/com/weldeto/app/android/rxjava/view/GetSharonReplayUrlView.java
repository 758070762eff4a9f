/*
 * Success delivers a GetSharonReplayUrlResponse and failure a string, with no extra context such
 * as a position.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetSharonReplayUrlResponse;

public interface GetSharonReplayUrlView extends BaseMvpView{
    void GetSharonReplayUrlSuccess(GetSharonReplayUrlResponse response);

    void GetSharonReplayUrlFailed(String e);
}
