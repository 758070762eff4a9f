/*
 * Recharge callbacks whose success carries a GetSharonCoinListResponse rather than a
 * recharge-named type, while failure carries a string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetSharonCoinListResponse;

public interface GetSharonRechargeView extends BaseMvpView{
    void GetSharonRechargeSuccess(GetSharonCoinListResponse response);

    void GetSharonRechargeFailed(String e);
}
