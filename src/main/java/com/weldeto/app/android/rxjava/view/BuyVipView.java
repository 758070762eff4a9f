/*
 * Callbacks for buying VIP: one success callback takes a BuyVipResponse, a second takes a
 * GetVipDescResponse for the description, and the failure callback takes an error message string.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BuyVipResponse;
import com.weldeto.app.android.rxjava.response.GetVipDescResponse;

public interface BuyVipView extends BaseMvpView {

    void BuyVipSuccess(BuyVipResponse buyVipResponse);
    void BuyVipFailed(String errorMessage);
    void GetDescSuccess(GetVipDescResponse getVipDescResponse);
}
