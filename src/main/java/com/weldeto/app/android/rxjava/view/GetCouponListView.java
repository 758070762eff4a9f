/*
 * MVP view contract with two success and failure pairs, one returning GetCouponListResponse and
 * one GetGiveCouponListResponse, each success with an int position.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetCouponListResponse;
import com.weldeto.app.android.rxjava.response.GetGiveCouponListResponse;

public interface GetCouponListView extends BaseMvpView {

    void GetCouponListSuccess(GetCouponListResponse response,int position);

    void GetCouponListFailed(String message);

    /**
     * This second pair is separate from the first, so each list type reports its own failure
     * message.
     */
    void GetGiveCouponListSuccess(GetGiveCouponListResponse response,int position);

    void GetGiveCouponListFailed(String message);

}
