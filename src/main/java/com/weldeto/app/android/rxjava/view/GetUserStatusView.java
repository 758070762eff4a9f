/*
 * Two callbacks: a GetUserStatusResponse on success and a plain string on failure, with no
 * position argument.
 */
package com.weldeto.app.android.rxjava.view;

import com.weldeto.app.android.base.BaseMvpView;
import com.weldeto.app.android.rxjava.response.GetUserStatusResponse;

public interface GetUserStatusView extends BaseMvpView {
    void GetUserStatusSuccess(GetUserStatusResponse response);

    void GetUserStatusFailed(String e);
}
