/*
 * Payment info callback. Besides the response, success receives the goods name, the isOrigin and
 * isVip flags and an order number.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;

public interface GetPayInfoView extends BaseMvpView{
    void GetPayInfoSuccess(GetPayInfoResponse response, String goodsName, boolean isOrigin, boolean isVip, String orderNumber);

    void GetPayInfoFailed(String e);
}
