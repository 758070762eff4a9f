/*
 * View contract with callbacks for a plain BaseResponse on success or a message string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface PaySignView extends BaseMvpView {
    void PaySignSuccess(BaseResponse mModel);

    void PaySignFailed(String msg);
}
