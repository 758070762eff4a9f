/*
 * Success delivers a PayOrderResponse together with a List of AudienceInfo, so the implementer
 * gets both in one call; failure gives just a message.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.android.newliveroom.bean.AudienceInfo;
import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.PayOrderResponse;

import java.util.List;

public interface SharonRewardView extends BaseMvpView{
    void SharonRewardSuccess(PayOrderResponse response, List<AudienceInfo> audienceInfo);

    void SharonRewardFailed(String failed);
}
