/*
 * View contract whose success callback gets a plain BaseResponse and whose failure callback gets a
 * message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface ReleaseGroundView extends BaseMvpView {
    void ReleaseGroundSuccess(BaseResponse mModel);

    void ReleaseGroundFailed(String msg);
}
