/*
 * Success passes a GetUserInfoZhifubaoResponse and failure a string, the same shape as
 * GetUserInfoWechatView.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetUserInfoZhifubaoResponse;

public interface GetUserInfoZhifubaoView extends BaseMvpView{
    void GetUserInfoZhifubaoSuccess(GetUserInfoZhifubaoResponse response);

    void GetUserInfoZhifubaoFailed(String e);
}
