/*
 * Success delivers the parsed GetQiniuTokenResponse and failure delivers a string. Nothing else is
 * passed either way.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;

public interface GetQiniuTokenView extends BaseMvpView{

    void GetQiniuTokenSuccess(GetQiniuTokenResponse response);

    void GetQiniuTokenFailed(String e);
}
