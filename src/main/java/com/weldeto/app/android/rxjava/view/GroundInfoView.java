/*
 * Callback pair: a GroundInfoResponse on success and a string on failure, with nothing more
 * declared.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GroundInfoResponse;

public interface GroundInfoView extends BaseMvpView {
    void GroundInfoSuccess(GroundInfoResponse response);

    void GroundInfoFailed(String e);
}
