/*
 * View contract with two callbacks: success receives a ReleaseOnlineGymResponse, failure receives
 * a message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineGymResponse;

public interface ReleaseGymView extends BaseMvpView {
    void ReleaseGymSuccess(ReleaseOnlineGymResponse mModel);

    void ReleaseGymFailed(String msg);
}
