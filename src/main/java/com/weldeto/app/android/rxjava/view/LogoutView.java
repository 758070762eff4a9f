/*
 * Logout result callbacks: a BaseResponse on success and a string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface LogoutView extends BaseMvpView{
    void LogoutSuccess(BaseResponse response);

    void LogoutFailed(String e);
}
