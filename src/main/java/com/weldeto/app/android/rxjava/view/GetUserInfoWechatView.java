/*
 * Success passes a GetUserInfoWechatResponse and failure a string. The interface adds nothing else
 * to BaseMvpView.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetUserInfoWechatResponse;

public interface GetUserInfoWechatView extends BaseMvpView{
    void GetUserInfoWechatSuccess(GetUserInfoWechatResponse response);

    void GetUserInfoWechatFailed(String e);
}
