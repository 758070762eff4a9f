/*
 * Success delivers the recharge list as a GetPayRechargeListResponse, and failure delivers only a
 * string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPayRechargeListResponse;

public interface GetPayRechargeView extends BaseMvpView{
    void GetPayRechargeSuccess(GetPayRechargeListResponse response);

    void GetPayRechargeFailed(String e);
}
