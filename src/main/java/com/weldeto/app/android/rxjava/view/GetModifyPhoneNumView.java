/*
 * Two-outcome callback contract: success hands back a BaseResponse, failure a string, and neither
 * passes any extra context.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface GetModifyPhoneNumView extends BaseMvpView{
    void GetModifyPhoneSuccess(BaseResponse response);

    void GetModifyPhoneFailed(String e);
}
