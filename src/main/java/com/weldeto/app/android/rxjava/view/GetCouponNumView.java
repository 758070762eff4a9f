/*
 * MVP view contract: the success callback gets a GetCouponNumResponse with courseId and amount
 * strings, and the failure callback a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCouponNumResponse;

public interface GetCouponNumView extends BaseMvpView {

    void GetCouponNumSuccess(GetCouponNumResponse response,String courseId,String amount);

    void GetCouponNumFailed(String message);

}
