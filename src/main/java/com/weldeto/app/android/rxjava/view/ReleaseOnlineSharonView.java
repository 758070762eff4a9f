/*
 * View contract with two success and failure pairs, one for release and one for modify, each
 * failure receiving only a message string. Release success receives a typed
 * ReleaseOnlineSharonResponse together with its ReleaseOnlineSharonRequest.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.request.ReleaseOnlineSharonRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.ReleaseOnlineSharonResponse;

public interface ReleaseOnlineSharonView extends BaseMvpView {
    void ReleaseOnlineSharonSuccess(ReleaseOnlineSharonResponse mModel, ReleaseOnlineSharonRequest mRequest);

    void ReleaseOnlineSharonFailed(String msg);

    /**
     * Modify success carries only a plain BaseResponse and the sharonId string, unlike release
     * success, which carries a typed response and the request object.
     */
    void ModifyOnlineSharonSuccess(BaseResponse mModel, String sharonId);

    void ModifyOnlineSharonFailed(String msg);
}
