/*
 * Callbacks for binding a Zhifubao account: success gets a BaseResponse, and failure gets an error
 * message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface BindZhifubaoView extends BaseMvpView {

    void BindZhifubaoSuccess(BaseResponse response);
    void BindZhifubaoFailed(String errorMessage);
}
