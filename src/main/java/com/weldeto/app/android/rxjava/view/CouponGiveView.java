/*
 * Callbacks for giving a coupon: success gets a BaseResponse with an int type, and failure gets an
 * error message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface CouponGiveView extends BaseMvpView {

    void CouponGiveSuccess(BaseResponse baseResponse, int type);
    void CouponGiveFailed(String errorMessage);
}
