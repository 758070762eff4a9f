/*
 * MVP view contract with two callbacks: the success one gets a BaseResponse plus an int position,
 * the failure one a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CouponUseView extends BaseMvpView {

    void CouponUseSuccess(BaseResponse response,int position);

    void CouponUseFailed(String message);

}
