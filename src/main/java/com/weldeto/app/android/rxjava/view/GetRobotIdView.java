/*
 * Callback pair with a GetRobotIdResponse on success and a string on failure, and no extra context
 * passed.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetRobotIdResponse;

public interface GetRobotIdView extends BaseMvpView{
    void GetRobotIdSuccess(GetRobotIdResponse response);

    void GetRobotIdFailed(String e);
}
