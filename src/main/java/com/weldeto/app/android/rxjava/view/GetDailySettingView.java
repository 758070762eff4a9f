/*
 * MVP view contract with a success and failure pair for setting the daily setting and another pair
 * for getting it.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;

public interface GetDailySettingView extends BaseMvpView {

    /**
     * isSubmit is a boxed Boolean, so unboxing a null value throws NullPointerException.
     */
    void SetDailySettingSuccess(BaseResponse response,Boolean isSubmit);

    void SetDailySettingFailed(String message);

    void GetDailySettingSuccess(GetDailySettingResponse response);

    void GetDailySettingFailed(String message);

}
