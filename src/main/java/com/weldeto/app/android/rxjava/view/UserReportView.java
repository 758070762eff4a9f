/*
 * User report callbacks: a BaseResponse on success, and a message string on failure.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.BaseResponse;

public interface UserReportView extends BaseMvpView {
    void UserReportSuccess(BaseResponse response);

    void UserReportFailed(String failed);
}
