/*
 * Reports a request's result as either a BaseResponse on success or a message string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface GetPhoneNumView extends BaseMvpView{
    void GetPhoneNumSuccess(BaseResponse response);
    void GetPhoneNumFailed(String e);

}
