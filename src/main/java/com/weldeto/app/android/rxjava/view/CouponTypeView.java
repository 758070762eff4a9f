/*
 * Callbacks for loading coupon types: success carries the CouponTypeResponse, and failure carries
 * an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.CouponTypeResponse;

public interface CouponTypeView extends BaseMvpView {

    void CouponTypeSuccess(CouponTypeResponse response);
    void CouponTypeFailed(String errorMessage);
}
