/*
 * Payment info callbacks whose success receives two responses, a GetPayInfoResponse and a
 * ReleaseChatSharonResponse, together with the isOrigin and isVip flags and an order number.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetPayInfoResponse;
import com.weldeto.app.android.rxjava.response.ReleaseChatSharonResponse;

public interface GetPayInfosView extends BaseMvpView{
    void GetPayInfoSuccess(GetPayInfoResponse response, ReleaseChatSharonResponse response1, boolean isOrigin, boolean isVip, String orderNumber);

    void GetPayInfoFailed(String e);
}
